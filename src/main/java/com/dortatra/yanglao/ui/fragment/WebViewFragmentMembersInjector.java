/*
 * Dagger members injector for WebViewFragment: it keeps a HomePresenter provider and, for each
 * non-null fragment, hands it to BaseFragmentMembersInjector.injectPresenter, which stores the
 * provider's value in the fragment's inherited presenter field.
 */
package com.dortatra.yanglao.ui.fragment;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class WebViewFragmentMembersInjector implements MembersInjector<WebViewFragment> {
  private final Provider<HomePresenter> presenterProvider;

  public WebViewFragmentMembersInjector(Provider<HomePresenter> presenterProvider) {
    // This check runs only when Java assertions are enabled, so a null provider usually fails
    // later, in injectMembers.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WebViewFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new WebViewFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WebViewFragment instance) {
    // A null fragment fails here with a message rather than inside injectPresenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
