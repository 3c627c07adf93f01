/*
 * Implements Dagger's MembersInjector for ProviderFragment, delegating presenter injection to
 * BaseFragmentMembersInjector with a HomePresenter provider fixed at construction.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderFragmentMembersInjector implements MembersInjector<ProviderFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public ProviderFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory that gives the same result as calling the constructor, returned as the
   * interface type.
   */
  public static MembersInjector<ProviderFragment> create(Provider<HomePresenter> presenterProvider) {
      return new ProviderFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderFragment instance) {
    // Rejects a null target with a NullPointerException rather than passing it on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
