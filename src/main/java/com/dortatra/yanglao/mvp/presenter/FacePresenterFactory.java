/*
 * Dagger factory that yields a fresh FacePresenter on each get(): it asks the provider for a
 * DaoSession, constructs the presenter with it, and only then runs the members injector. create
 * wraps the constructor as a static entry point, and the constructor's null assertions run only
 * with assertions enabled.
 */
package com.dortatra.yanglao.mvp.presenter;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FacePresenterFactory implements Factory<FacePresenter> {
    private final MembersInjector<FacePresenter> membersInjector;

    private final Provider<DaoSession> sessionProvider;

    public FacePresenterFactory(MembersInjector<FacePresenter> membersInjector,
                                Provider<DaoSession> sessionProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert sessionProvider != null;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public FacePresenter get() {
        return createPresenter();
    }

    public static Factory<FacePresenter> create(
            MembersInjector<FacePresenter> membersInjector,
            Provider<DaoSession> sessionProvider) {
        return new FacePresenterFactory(membersInjector, sessionProvider);
    }

    /**
     * Construction comes before member injection, so the constructor cannot rely on injected
     * fields.
     */
    public FacePresenter createPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new FacePresenter(sessionProvider.get()));
    }
}
