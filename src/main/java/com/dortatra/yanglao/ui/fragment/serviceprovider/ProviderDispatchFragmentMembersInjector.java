/*
 * Implements Dagger's MembersInjector for ProviderDispatchFragment. It holds a HomePresenter
 * provider and, on injectMembers, passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderDispatchFragmentMembersInjector
    implements MembersInjector<ProviderDispatchFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public ProviderDispatchFragmentMembersInjector(
      Provider<HomePresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so otherwise a null provider is stored
    // unchecked.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderDispatchFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new ProviderDispatchFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderDispatchFragment instance) {
    // A null fragment fails fast with an explicit NullPointerException before any injection
    // happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
