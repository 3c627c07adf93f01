/*
 * Dagger members injector for RestaurantProxyRecognitionResultFragment, built by create around one
 * HomePresenter provider; injectMembers rejects null and otherwise leaves the presenter work to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantProxyRecognitionResultFragmentInjector implements MembersInjector<RestaurantProxyRecognitionResultFragment> {
  private final Provider<HomePresenter> provider;

  public RestaurantProxyRecognitionResultFragmentInjector(Provider<HomePresenter> provider) {
    // This guard depends on assertions being enabled at runtime; without them the constructor
    // accepts null.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RestaurantProxyRecognitionResultFragment> create(
      Provider<HomePresenter> provider) {
    return new RestaurantProxyRecognitionResultFragmentInjector(provider);
  }

  @Override
  public void injectMembers(RestaurantProxyRecognitionResultFragment instance) {
    // The fragment is checked before delegation, so the helper always receives a real instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
