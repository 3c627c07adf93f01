/*
 * Dagger member injector for WaiterServerLogFragment: it keeps an OrderPicturePresenter provider
 * from construction and, in injectMembers, passes that provider and the fragment to the shared
 * base-fragment helper.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.OrderPicturePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiterServerLogFragmentInjector implements MembersInjector<WaiterServerLogFragment> {
  private final Provider<OrderPicturePresenter> presenterProvider;

  public WaiterServerLogFragmentInjector(Provider<OrderPicturePresenter> presenterProvider) {
    // Enforced only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaiterServerLogFragment> create(
      Provider<OrderPicturePresenter> presenterProvider) {
    return new WaiterServerLogFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaiterServerLogFragment instance) {
    if (instance == null) {
      // Null fragments are refused before any delegation.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
