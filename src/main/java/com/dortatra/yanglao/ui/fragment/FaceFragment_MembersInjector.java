/*
 * Injects a FaceFragment via Dagger's MembersInjector: a HomePresenter provider captured by the
 * constructor or create is handed, together with the fragment, to
 * BaseFragmentMembersInjector.injectPresenter on each injectMembers call.
 */
package com.dortatra.yanglao.ui.fragment;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FaceFragment_MembersInjector implements MembersInjector<FaceFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public FaceFragment_MembersInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FaceFragment> create(Provider<HomePresenter> presenterProvider) {
    return new FaceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FaceFragment instance) {
    // A null fragment fails fast with a NullPointerException before the provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
