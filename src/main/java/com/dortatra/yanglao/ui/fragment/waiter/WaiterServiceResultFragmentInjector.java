/*
 * Dagger member injector for WaiterServiceResultFragment: a HomePresenter provider is captured
 * once and, on every injectMembers call, forwarded with the fragment to the base-fragment helper.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiterServiceResultFragmentInjector implements MembersInjector<WaiterServiceResultFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public WaiterServiceResultFragmentInjector(Provider<HomePresenter> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaiterServiceResultFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new WaiterServiceResultFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaiterServiceResultFragment instance) {
    // Gives a NullPointerException with a fixed message before any delegation happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
