/*
 * Members injector that sets a BaseFragment's presenter from a provider. The static
 * injectPresenter lets subclass injectors such as WebViewFragmentMembersInjector reuse the
 * assignment. It sits in BaseFragment's package, so it can write the protected field.
 */
package com.dortatra.yanglao.ui.fragment.base;

import com.dortatra.yanglao.mvp.base.BaseContract;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector<P extends BaseContract.Presenter>
    implements MembersInjector<BaseFragment<P>> {
  private final Provider<P> presenterProvider;

  public BaseFragmentMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static <P extends BaseContract.Presenter> void injectPresenter(
      BaseFragment<P> instance, Provider<P> presenterProvider) {
    // Performs no null check; callers such as WebViewFragmentMembersInjector.injectMembers reject
    // null fragments first.
    instance.presenter = presenterProvider.get();
  }

  @Override
  public void injectMembers(BaseFragment<P> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
