/*
 * Dagger member injector for WaiterOrderListUndoneFragment: create or the constructor stores an
 * OrderListPresenter provider, and injectMembers forwards that provider together with the fragment
 * to the base-fragment helper.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiterOrderListUndoneFragmentInjector implements MembersInjector<WaiterOrderListUndoneFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public WaiterOrderListUndoneFragmentInjector(Provider<OrderListPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaiterOrderListUndoneFragment> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new WaiterOrderListUndoneFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaiterOrderListUndoneFragment instance) {
    // A null fragment fails at once with NullPointerException, before the helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
