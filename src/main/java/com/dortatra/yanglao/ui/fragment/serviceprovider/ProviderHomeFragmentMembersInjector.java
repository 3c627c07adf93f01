/*
 * Implements Dagger's MembersInjector for ProviderHomeFragment by forwarding the fragment and a
 * stored presenter provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderHomeFragmentMembersInjector implements MembersInjector<ProviderHomeFragment> {
  /**
   * The HomePresenter here is the one from mvp.presenter.provider, not the
   * mvp.presenter.HomePresenter used by several sibling injectors in this package.
   */
  private final Provider<HomePresenter> presenterProvider;

  public ProviderHomeFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderHomeFragment> create(Provider<HomePresenter> presenterProvider) {
      return new ProviderHomeFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderHomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
