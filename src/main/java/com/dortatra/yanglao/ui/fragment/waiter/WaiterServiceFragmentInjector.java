/*
 * Dagger member injector for WaiterServiceFragment, holding an OrderDetailPresenter provider
 * supplied via the constructor or create; injectMembers hands that provider and the fragment to
 * the base-fragment helper after a null check.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.OrderDetailPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiterServiceFragmentInjector implements MembersInjector<WaiterServiceFragment> {
  /**
   * Final and set once, so the same provider is reused for each fragment this injector processes.
   */
  private final Provider<OrderDetailPresenter> presenterProvider;

  public WaiterServiceFragmentInjector(Provider<OrderDetailPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaiterServiceFragment> create(
      Provider<OrderDetailPresenter> presenterProvider) {
    return new WaiterServiceFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaiterServiceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
