/*
 * Dagger factory for PayPresenter: each get() asks the provider for a DaoSession, builds a new
 * presenter with it and then runs the members injector, so field injection follows construction
 * and no instance is reused.
 */
package com.dortatra.yanglao.mvp.presenter;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
    private final MembersInjector<PayPresenter> membersInjector;

    private final Provider<DaoSession> sessionProvider;

    /**
     * Null arguments are caught by the asserts only when assertions are enabled.
     */
    public PayPresenterFactory(
            MembersInjector<PayPresenter> membersInjector,
            Provider<DaoSession> sessionProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public PayPresenter get() {
        return createPresenter();
    }

    /**
     * Static shortcut for the constructor.
     */
    public static Factory<PayPresenter> create(
            MembersInjector<PayPresenter> membersInjector,
            Provider<DaoSession> sessionProvider) {
        return new PayPresenterFactory(membersInjector, sessionProvider);
    }

    public PayPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new PayPresenter(sessionProvider.get()));
    }
}
