/*
 * Dagger factory for BasicAuthPresenter: every get() builds a new instance from the DaoSession the
 * provider hands out at that call, then applies the members injector, so injected fields are set
 * only after the constructor runs. The constructor's null checks are assert statements and take
 * effect only when assertions are enabled.
 */
package com.dortatra.yanglao.mvp.presenter;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class BasicAuthPresenterFactory implements Factory<BasicAuthPresenter> {
    private final MembersInjector<BasicAuthPresenter> membersInjector;

    private final Provider<DaoSession> sessionProvider;

    public BasicAuthPresenterFactory(MembersInjector<BasicAuthPresenter> membersInjector, Provider<DaoSession> sessionProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public BasicAuthPresenter get() {
        return createPresenter();
    }

    public static Factory<BasicAuthPresenter> create(MembersInjector<BasicAuthPresenter> membersInjector,
                                               Provider<DaoSession> sessionProvider) {
        return new BasicAuthPresenterFactory(membersInjector, sessionProvider);
    }

    /**
     * No caching is done: two calls give two distinct presenters.
     */
    public BasicAuthPresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new BasicAuthPresenter(sessionProvider.get()));
    }
}
