/*
 * Keeps the fragment given at construction. provideContext reads the fragment's activity at call
 * time, so its result depends on when it is asked.
 */
package com.dortatra.yanglao.di.module;

import android.content.Context;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * Module of a fragment's component: the fragment and its Context, which the adapters are built
 * with.
 */
public class FragmentModule {
    private final BaseFragment fragment;

    public FragmentModule(BaseFragment fragment) {
        this.fragment = fragment;
    }

    public Context provideContext() {
        return fragment.getActivity();
    }

    public BaseFragment provideFragment() {
        return fragment;
    }
}
