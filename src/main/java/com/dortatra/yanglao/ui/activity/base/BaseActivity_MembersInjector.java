/*
 * Fills BaseActivity's presenter field from a Provider in one of two ways. injectMembers uses the
 * held provider. The static injectPresenter is what FirstLoginActivity_MembersInjector and
 * LoginActivity_MembersInjector call with their own typed provider.
 */
package com.dortatra.yanglao.ui.activity.base;

import com.dortatra.yanglao.mvp.base.BaseContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivity_MembersInjector<P extends BaseContract.Presenter>
        implements MembersInjector<BaseActivity<P>> {

    private final Provider<P> presenterProvider;

    public BaseActivity_MembersInjector(Provider<P> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static <P extends BaseContract.Presenter> void injectPresenter(
            BaseActivity<P> instance, Provider<P> presenterProvider) {
        // instance must be non-null; the subclass injectors check it before calling. Each call
        // takes one value from the provider.
        instance.presenter = presenterProvider.get();
    }

    @Override
    public void injectMembers(BaseActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
