/*
 * Injects a WaiterHomeFragment's presenter for Dagger from a WaiterHomePresenter provider stored
 * at construction. injectMembers null-checks the fragment and passes it with the provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.WaiterHomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaiterHomeFragmentMembersInjector implements MembersInjector<WaiterHomeFragment> {
  private final Provider<WaiterHomePresenter> provider;

  public WaiterHomeFragmentMembersInjector(Provider<WaiterHomePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WaiterHomeFragment> create(
      Provider<WaiterHomePresenter> provider) {
    // This static factory has the same effect as the constructor but returns the MembersInjector
    // interface type.
    return new WaiterHomeFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(WaiterHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
