/*
 * Injects an OlderFragment through Dagger's MembersInjector, holding a single PayPresenter
 * provider that injectMembers passes, together with the fragment, to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment;

import com.dortatra.yanglao.mvp.presenter.PayPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class OlderFragment_MembersInjector
    implements MembersInjector<OlderFragment> {
  private final Provider<PayPresenter> presenterProvider;

  public OlderFragment_MembersInjector(Provider<PayPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor, returning the injector typed as
   * MembersInjector<OlderFragment>.
   */
  public static MembersInjector<OlderFragment> create(
      Provider<PayPresenter> presenterProvider) {
    return new OlderFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(OlderFragment instance) {
    // Rejects a null fragment before delegating.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
