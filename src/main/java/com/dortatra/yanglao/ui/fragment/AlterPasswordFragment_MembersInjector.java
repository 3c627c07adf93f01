/*
 * Injects an AlterPasswordFragment through Dagger's MembersInjector contract: it keeps one
 * BasicAuthPresenter provider and, on each injectMembers call, passes the fragment and that
 * provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment;

import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AlterPasswordFragment_MembersInjector
    implements MembersInjector<AlterPasswordFragment> {
  private final Provider<BasicAuthPresenter> presenterProvider;

  public AlterPasswordFragment_MembersInjector(Provider<BasicAuthPresenter> presenterProvider) {
    // The assert is checked only when Java assertions are enabled; with them off, a null provider
    // is stored as given.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<AlterPasswordFragment> create(
      Provider<BasicAuthPresenter> presenterProvider) {
    return new AlterPasswordFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(AlterPasswordFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
