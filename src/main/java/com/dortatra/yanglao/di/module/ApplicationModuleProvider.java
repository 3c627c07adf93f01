/*
 * Wraps an AppModule as a Factory: each get() calls provideApplication and rejects a null result
 * with a NullPointerException that carries the message.
 */
package com.dortatra.yanglao.di.module;

import com.dortatra.yanglao.AppApplication;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of AppModule.provideApplication.
 */
public final class ApplicationModuleProvider implements Factory<AppApplication> {
    private final AppModule module;

    public ApplicationModuleProvider(AppModule module) {
        this.module = module;
    }

    @Override
    public AppApplication get() {
        // A module built with a null application therefore fails at the first get(), not at
        // construction.
        return Preconditions.checkNotNull(module.provideApplication(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AppApplication> provideApplication(AppModule module) {
        return new ApplicationModuleProvider(module);
    }
}
