/*
 * Implements Dagger's MembersInjector for LoginActivity, the one class BaseActivity.onCreate lets
 * start without a logged-in user. injectMembers throws on a null activity and otherwise fills its
 * presenter field with a LoginPresenter taken from the stored provider, through
 * BaseActivity_MembersInjector.injectPresenter.
 */
package com.dortatra.yanglao.ui.activity;

import com.dortatra.yanglao.mvp.presenter.LoginPresenter;
import com.dortatra.yanglao.ui.activity.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
    private final Provider<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(Provider<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LoginActivity> create(Provider<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LoginActivity instance) {
        // Null is refused before the provider is touched, so no presenter is fetched for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
