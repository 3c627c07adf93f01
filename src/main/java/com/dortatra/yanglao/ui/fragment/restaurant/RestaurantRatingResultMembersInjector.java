/*
 * Dagger members injector for RestaurantRatingResultFragment: it keeps one HomePresenter provider
 * and, on each injectMembers call, passes the fragment together with that provider to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RestaurantRatingResultMembersInjector implements MembersInjector<RestaurantRatingResultFragment> {
    private final Provider<HomePresenter> presenterProvider;

    public RestaurantRatingResultMembersInjector(Provider<HomePresenter> presenterProvider) {
        // The assert only runs when Java assertions are enabled, so in a normal run a null
        // provider is stored without complaint.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RestaurantRatingResultFragment> create(Provider<HomePresenter> presenterProvider) {
        return new RestaurantRatingResultMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RestaurantRatingResultFragment instance) {
        // A null fragment is rejected here with a fixed message instead of being handed to the
        // shared helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
