/*
 * Dagger members injector for RestaurantPayFragment: it holds one PayPresenter provider, taken
 * through create or the constructor, and on each injectMembers call gives the fragment and that
 * provider to BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter2.PayPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantPayFragmentInjector implements MembersInjector<RestaurantPayFragment> {
  private final Provider<PayPresenter> provider;

  public RestaurantPayFragmentInjector(Provider<PayPresenter> provider) {
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RestaurantPayFragment> create(
      Provider<PayPresenter> provider) {
    return new RestaurantPayFragmentInjector(provider);
  }

  @Override
  public void injectMembers(RestaurantPayFragment instance) {
    // Null targets throw NullPointerException with a fixed message instead of reaching the helper.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
