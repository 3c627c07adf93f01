/*
 * Dagger factory for LoginPresenter: get() returns createPresenter(), which pulls a DaoSession
 * from the provider, builds a new presenter with it and runs the members injector on the result
 * before returning it. Each call therefore yields its own instance.
 */
package com.dortatra.yanglao.mvp.presenter;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<LoginPresenter> {
    private final MembersInjector<LoginPresenter> membersInjector;

    private final Provider<DaoSession> sessionProvider;

    /**
     * The asserts reject null arguments only when assertions are enabled; otherwise a null
     * provider fails only when createPresenter calls it.
     */
    public LoginPresenterFactory(
            MembersInjector<LoginPresenter> membersInjector, Provider<DaoSession> sessionProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public LoginPresenter get() {
        return createPresenter();
    }

    public static Factory<LoginPresenter> create(
            MembersInjector<LoginPresenter> membersInjector,
            Provider<DaoSession> sessionProvider) {
        return new LoginPresenterFactory(membersInjector, sessionProvider);
    }

    public LoginPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new LoginPresenter(sessionProvider.get()));
    }
}
