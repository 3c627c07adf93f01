/*
 * Implements Dagger's MembersInjector for ProviderSelectWaiterFragment, injecting only a presenter
 * from a HomePresenter provider. The waiter-selection list fragments use a different presenter
 * type and also get an adapter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderSelectWaiterFragmentMembersInjector
    implements MembersInjector<ProviderSelectWaiterFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public ProviderSelectWaiterFragmentMembersInjector(
      Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderSelectWaiterFragment> create(
      Provider<HomePresenter> presenterProvider) {
    // Equivalent to the constructor, returned as the interface type.
    return new ProviderSelectWaiterFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderSelectWaiterFragment instance) {
    if (instance == null) {
      // Null input throws here rather than inside the helper.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
