/*
 * Injects a RecognitionFragment by handing it and a stored FacePresenter provider to
 * BaseFragmentMembersInjector.injectPresenter each time injectMembers runs; create and the
 * constructor build the same injector.
 */
package com.dortatra.yanglao.ui.fragment;

import com.dortatra.yanglao.mvp.presenter.FacePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RecognitionFragment_MembersInjector implements MembersInjector<RecognitionFragment> {
  private final Provider<FacePresenter> presenterProvider;

  public RecognitionFragment_MembersInjector(Provider<FacePresenter> presenterProvider) {
    // Checked only when Java assertions are enabled; with them off, a null provider is accepted
    // here.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecognitionFragment> create(
      Provider<FacePresenter> presenterProvider) {
    return new RecognitionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecognitionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
