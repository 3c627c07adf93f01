/*
 * Implements Dagger's MembersInjector for ProviderOwnFragment by forwarding the fragment and a
 * stored HomePresenter provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderOwnFragmentMembersInjector
    implements MembersInjector<ProviderOwnFragment> {
  /**
   * Uses mvp.presenter.HomePresenter, the same type as the dispatch, order-detail and
   * select-waiter injectors.
   */
  private final Provider<HomePresenter> presenterProvider;

  public ProviderOwnFragmentMembersInjector(
      Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderOwnFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new ProviderOwnFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderOwnFragment instance) {
    if (instance == null) {
      // Thrown before delegation, so a null target never reaches the helper.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
