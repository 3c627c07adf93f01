/*
 * Implements Dagger's MembersInjector for ProviderOrderListFragment. injectMembers null-checks the
 * fragment, then forwards it with the stored OrderListPresenter provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderOrderListFragmentMembersInjector
    implements MembersInjector<ProviderOrderListFragment> {
  /**
   * Final and set once in the constructor, so every injection through this instance uses the same
   * provider.
   */
  private final Provider<OrderListPresenter> presenterProvider;

  public ProviderOrderListFragmentMembersInjector(
      Provider<OrderListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderOrderListFragment> create(
      Provider<OrderListPresenter> presenterProvider) {
    // Gives the same result as the constructor, typed as the interface.
    return new ProviderOrderListFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderOrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
