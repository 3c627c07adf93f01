/*
 * Injects a WaiterCheckFragment's presenter for Dagger from a WaiterCheckPresenter provider, which
 * is kept in a final field for the life of this injector. injectMembers passes the fragment and
 * the provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.WaiterCheckPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaiterCheckFragmentMembersInjector implements MembersInjector<WaiterCheckFragment> {
  private final Provider<WaiterCheckPresenter> provider;

  public WaiterCheckFragmentMembersInjector(Provider<WaiterCheckPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WaiterCheckFragment> create(Provider<WaiterCheckPresenter> provider) {
    return new WaiterCheckFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(WaiterCheckFragment instance) {
    // A null fragment fails here with a NullPointerException before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
