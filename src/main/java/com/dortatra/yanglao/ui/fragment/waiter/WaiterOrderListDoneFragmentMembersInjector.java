/*
 * Injects a WaiterOrderListDoneFragment's presenter for Dagger from an OrderListPresenter
 * provider, the same type WaiterOrderFragment gets. injectMembers null-checks the fragment, then
 * delegates to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaiterOrderListDoneFragmentMembersInjector implements MembersInjector<WaiterOrderListDoneFragment> {
  private final Provider<OrderListPresenter> provider;

  public WaiterOrderListDoneFragmentMembersInjector(
      Provider<OrderListPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WaiterOrderListDoneFragment> create(
      Provider<OrderListPresenter> provider) {
    // create only wraps the constructor; the returned injector holds no state besides its final
    // provider field, so it can be reused for many fragments.
    return new WaiterOrderListDoneFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(WaiterOrderListDoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
