/*
 * Wraps an AppModule as a Factory of DaoSession, calling provideDaoSession on every get().
 */
package com.dortatra.yanglao.di.module;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of AppModule.provideDaoSession.
 */
public final class DaoSessionModuleProvider implements Factory<DaoSession> {
    private final AppModule module;

    public DaoSessionModuleProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public DaoSession get() {
        // Nothing is cached here: each get() opens another helper and session, so a caller that
        // wants one shared session must keep the result.
        return Preconditions.checkNotNull(module.provideDaoSession(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<DaoSession> provideDaoSession(AppModule module) {
        return new DaoSessionModuleProvider(module);
    }
}
