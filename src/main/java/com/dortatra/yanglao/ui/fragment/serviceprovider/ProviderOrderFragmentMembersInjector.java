/*
 * Implements Dagger's MembersInjector for ProviderOrderFragment, injecting an OrderListPresenter
 * through BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderOrderFragmentMembersInjector
    implements MembersInjector<ProviderOrderFragment> {
  /**
   * Typed to OrderListPresenter from mvp.presenter.provider, unlike the HomePresenter-based
   * injectors beside it.
   */
  private final Provider<OrderListPresenter> presenterProvider;

  public ProviderOrderFragmentMembersInjector(
      Provider<OrderListPresenter> presenterProvider) {
    // Checked only when the JVM runs with assertions enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderOrderFragment> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new ProviderOrderFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderOrderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider itself, not a presenter instance, is passed on, so whether and when get is
    // called is up to the helper.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
