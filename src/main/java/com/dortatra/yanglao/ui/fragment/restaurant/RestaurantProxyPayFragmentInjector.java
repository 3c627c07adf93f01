/*
 * Dagger members injector for RestaurantProxyPayFragment, using the same PayPresenter provider
 * type as the plain pay fragment; injectMembers checks the target and then delegates to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter2.PayPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantProxyPayFragmentInjector implements MembersInjector<RestaurantProxyPayFragment> {
  private final Provider<PayPresenter> provider;

  public RestaurantProxyPayFragmentInjector(Provider<PayPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RestaurantProxyPayFragment> create(
      Provider<PayPresenter> provider) {
    return new RestaurantProxyPayFragmentInjector(provider);
  }

  @Override
  public void injectMembers(RestaurantProxyPayFragment instance) {
    // Rejecting null first means the delegate call never receives a missing fragment.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
