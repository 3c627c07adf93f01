/*
 * Wraps a FragmentModule as a Factory of BaseFragment; the static provideFragment builds one, and
 * get() returns the module's fragment.
 */
package com.dortatra.yanglao.di.module;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Factory of FragmentModule.provideFragment.
 */
public final class FragmentModuleFactory implements Factory<BaseFragment> {
    private final FragmentModule module;

    public FragmentModuleFactory(FragmentModule module) {
        this.module = module;
    }

    @Override
    public BaseFragment get() {
        // A module made with a null fragment throws NullPointerException here, with the message
        // below.
        return Preconditions.checkNotNull(module.provideFragment(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BaseFragment> provideFragment(FragmentModule module) {
        return new FragmentModuleFactory(module);
    }
}
