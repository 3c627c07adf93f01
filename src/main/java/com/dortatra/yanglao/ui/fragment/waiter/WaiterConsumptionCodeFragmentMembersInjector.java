/*
 * Injects a WaiterConsumptionCodeFragment's presenter for Dagger from a ServiceOrderPresenter
 * provider. create is a static shorthand for the constructor, and injectMembers passes the
 * fragment and the provider on to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaiterConsumptionCodeFragmentMembersInjector implements MembersInjector<WaiterConsumptionCodeFragment> {
  private final Provider<ServiceOrderPresenter> provider;

  public WaiterConsumptionCodeFragmentMembersInjector(Provider<ServiceOrderPresenter> provider) {
    // This is checked only when the JVM runs with assertions enabled; otherwise a null provider is
    // stored as given.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WaiterConsumptionCodeFragment> create(Provider<ServiceOrderPresenter> provider) {
    return new WaiterConsumptionCodeFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(WaiterConsumptionCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
