/*
 * Injects a WaiterEvaluationFragment's presenter for Dagger from a CommentPresenter provider. Each
 * injectMembers call rejects a null fragment, then passes it with the stored provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter2.CommentPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WaiterEvaluationFragmentMembersInjector implements MembersInjector<WaiterEvaluationFragment> {
  private final Provider<CommentPresenter> provider;

  public WaiterEvaluationFragmentMembersInjector(Provider<CommentPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<WaiterEvaluationFragment> create(
      Provider<CommentPresenter> provider) {
    // Each call builds a new injector, and the instance holds nothing but the provider, so several
    // injectors may wrap the same provider.
    return new WaiterEvaluationFragmentMembersInjector(provider);
  }

  @Override
  public void injectMembers(WaiterEvaluationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
