/*
 * Implements Dagger's MembersInjector for ProviderOrderDetailFragment. Its only injected member is
 * the presenter, supplied by a HomePresenter provider and handed to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderOrderDetailFragmentMembersInjector
    implements MembersInjector<ProviderOrderDetailFragment> {
  /**
   * Kept for the injector's lifetime, so each injectMembers call reuses this same provider.
   */
  private final Provider<HomePresenter> presenterProvider;

  public ProviderOrderDetailFragmentMembersInjector(
      Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderOrderDetailFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new ProviderOrderDetailFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderOrderDetailFragment instance) {
    // Null targets throw at once, so the shared base helper is never called with null from here.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
