/*
 * Dagger members injector for RestaurantRecognitionResultFragment that keeps the HomePresenter
 * provider given to create or the constructor and passes it, with each fragment instance, to
 * BaseFragmentMembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RestaurantRecognitionResultMembersInjector implements MembersInjector<RestaurantRecognitionResultFragment> {
    private final Provider<HomePresenter> presenterProvider;

    public RestaurantRecognitionResultMembersInjector(Provider<HomePresenter> presenterProvider) {
        // Assertions are normally off at runtime, so this check alone does not stop a null
        // provider from being kept.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RestaurantRecognitionResultFragment> create(Provider<HomePresenter> presenterProvider) {
        return new RestaurantRecognitionResultMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RestaurantRecognitionResultFragment instance) {
        // A null instance ends in a NullPointerException and nothing is injected; any other
        // instance goes straight to the shared helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
