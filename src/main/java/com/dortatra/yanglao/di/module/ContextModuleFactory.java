/*
 * Wraps a FragmentModule as a Factory of Context; each get() asks the module again rather than
 * caching the answer.
 */
package com.dortatra.yanglao.di.module;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of FragmentModule.provideContext.
 */
public final class ContextModuleFactory implements Factory<Context> {
    private final FragmentModule module;

    public ContextModuleFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public Context get() {
        // When getActivity() returns null, as it does for a fragment not yet attached, this throws
        // NullPointerException with the message.
        return Preconditions.checkNotNull(module.provideContext(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<Context> provideContext(FragmentModule module) {
        return new ContextModuleFactory(module);
    }
}
