/*
 * Implements Dagger's MembersInjector for WaiterOrderListFragment: an OrderListPresenter provider
 * is fixed at construction, directly or through create, and injectMembers later passes it with the
 * fragment to the shared base-fragment helper.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiterOrderListFragmentInjector implements MembersInjector<WaiterOrderListFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public WaiterOrderListFragmentInjector(Provider<OrderListPresenter> presenterProvider) {
    // The null check runs only when assertions are enabled; otherwise a null provider is stored
    // without complaint.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaiterOrderListFragment> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new WaiterOrderListFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaiterOrderListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
