/*
 * Dagger members injector for RestaurantProxyRecordFragment, which needs two dependencies: a
 * BillPresenter provider and a ProxyRechargeAdapter provider. injectMembers checks the fragment,
 * then passes it with the presenter provider to BaseFragmentMembersInjector.injectPresenter and
 * with the adapter provider to ListFragment_MembersInjector.injectAdapter, in that order.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter2.BillPresenter;
import com.dortatra.yanglao.ui.adapter.ProxyRechargeAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantProxyRecordFragmentInjector implements MembersInjector<RestaurantProxyRecordFragment> {
  private final Provider<BillPresenter> presenterProvider;

  private final Provider<ProxyRechargeAdapter> adapterProvider;

  public RestaurantProxyRecordFragmentInjector(Provider<BillPresenter> presenterProvider,
      Provider<ProxyRechargeAdapter> adapterProvider) {
    // Each provider is asserted separately, and only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  /**
   * Argument order matches the constructor: presenter provider first, adapter provider second.
   */
  public static MembersInjector<RestaurantProxyRecordFragment> create(
      Provider<BillPresenter> presenterProvider, Provider<ProxyRechargeAdapter> adapterProvider) {
    return new RestaurantProxyRecordFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RestaurantProxyRecordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // Runs after the presenter step; both helpers receive the same fragment instance.
    ListFragment_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
