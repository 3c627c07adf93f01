/*
 * Dagger members injector that gives RestaurantPayResultFragment a HomePresenter source: create
 * builds it around the provider, and injectMembers forwards both the fragment and the provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantPayResultFragmentInjector implements MembersInjector<RestaurantPayResultFragment> {
  private final Provider<HomePresenter> provider;

  public RestaurantPayResultFragmentInjector(Provider<HomePresenter> provider) {
    // Null is caught here only with assertions on; without them the check is skipped.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RestaurantPayResultFragment> create(
      Provider<HomePresenter> provider) {
    return new RestaurantPayResultFragmentInjector(provider);
  }

  @Override
  public void injectMembers(RestaurantPayResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
