/*
 * Dagger members injector for RestaurantRatingFragment: a CommentPresenter provider given to
 * create is kept and, on each injectMembers call, passed with the fragment to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter2.CommentPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantRatingFragmentInjector implements MembersInjector<RestaurantRatingFragment> {
  private final Provider<CommentPresenter> provider;

  public RestaurantRatingFragmentInjector(Provider<CommentPresenter> provider) {
    // Checked only when assertions are enabled.
    assert provider != null;
    this.provider = provider;
  }

  public static MembersInjector<RestaurantRatingFragment> create(
      Provider<CommentPresenter> provider) {
    return new RestaurantRatingFragmentInjector(provider);
  }

  @Override
  public void injectMembers(RestaurantRatingFragment instance) {
    // A null fragment throws before delegation, with a fixed message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, provider);
  }
}
