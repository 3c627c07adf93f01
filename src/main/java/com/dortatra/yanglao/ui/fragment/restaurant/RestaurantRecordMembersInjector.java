/*
 * Dagger members injector for RestaurantRecordFragment; it supplies an OrderPresenter provider,
 * still routed through BaseFragmentMembersInjector.injectPresenter for every fragment passed to
 * injectMembers.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import com.dortatra.yanglao.mvp.presenter2.OrderPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RestaurantRecordMembersInjector implements MembersInjector<RestaurantRecordFragment> {
    private final Provider<OrderPresenter> presenterProvider;

    public RestaurantRecordMembersInjector(Provider<OrderPresenter> presenterProvider) {
        // This assert is skipped unless assertions are enabled, in which case a null provider is
        // kept as is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<RestaurantRecordFragment> create(Provider<OrderPresenter> presenterProvider) {
        return new RestaurantRecordMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RestaurantRecordFragment instance) {
        // Null targets fail fast with a NullPointerException before the helper is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            BaseFragmentMembersInjector.injectPresenter(instance, this.presenterProvider);
        }
    }
}
