/*
 * Injects a WaiterFragment's presenter for Dagger from a HomePresenter provider, the same
 * presenter type the PictureFragment injector uses. injectMembers delegates to
 * BaseFragmentMembersInjector.injectPresenter after a null check.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaiterFragmentMembersInjector implements MembersInjector<WaiterFragment> {
  private final Provider<HomePresenter> provider;

  public WaiterFragmentMembersInjector(Provider<HomePresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WaiterFragment> create(Provider<HomePresenter> provider) {
    return new WaiterFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(WaiterFragment instance) {
    // A null fragment is rejected with a NullPointerException rather than passed on to the shared
    // helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
