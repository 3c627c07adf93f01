/*
 * Implements Dagger's MembersInjector for ProviderOrderListDoingFragment by passing the fragment
 * and its OrderListPresenter provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderOrderListDoingFragmentMembersInjector
    implements MembersInjector<ProviderOrderListDoingFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public ProviderOrderListDoingFragmentMembersInjector(
      Provider<OrderListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, exposing only the MembersInjector interface
   * type.
   */
  public static MembersInjector<ProviderOrderListDoingFragment> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new ProviderOrderListDoingFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderOrderListDoingFragment instance) {
    // A null fragment throws NullPointerException with a fixed message instead of reaching the
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
