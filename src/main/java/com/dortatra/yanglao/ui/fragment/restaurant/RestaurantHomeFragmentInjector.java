/*
 * Dagger members injector for RestaurantHomeFragment: create wraps a StatisticsPresenter provider,
 * and injectMembers passes the fragment and that provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter2.StatisticsPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantHomeFragmentInjector implements MembersInjector<RestaurantHomeFragment> {
  private final Provider<StatisticsPresenter> provider;

  public RestaurantHomeFragmentInjector(Provider<StatisticsPresenter> provider) {
    // The assert is checked only when assertions are enabled, so in other runs a null provider can
    // be stored.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RestaurantHomeFragment> create(
      Provider<StatisticsPresenter> provider) {
    return new RestaurantHomeFragmentInjector(provider);
  }

  @Override
  public void injectMembers(RestaurantHomeFragment instance) {
    // A null fragment fails here, before the shared helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
