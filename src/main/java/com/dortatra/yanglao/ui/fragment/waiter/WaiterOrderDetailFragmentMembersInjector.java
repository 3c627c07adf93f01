/*
 * Injects a WaiterOrderDetailFragment's presenter for Dagger from a ServiceOrderPresenter
 * provider, the type also used for WaiterConsumptionCodeFragment. injectMembers rejects null and
 * delegates to BaseFragmentMembersInjector.injectPresenter with the stored provider.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaiterOrderDetailFragmentMembersInjector implements MembersInjector<WaiterOrderDetailFragment> {
  private final Provider<ServiceOrderPresenter> provider;

  public WaiterOrderDetailFragmentMembersInjector(
      Provider<ServiceOrderPresenter> provider) {
    // This check runs only with JVM assertions enabled, so it does nothing in runs that leave them
    // off.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WaiterOrderDetailFragment> create(
      Provider<ServiceOrderPresenter> provider) {
    return new WaiterOrderDetailFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(WaiterOrderDetailFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
