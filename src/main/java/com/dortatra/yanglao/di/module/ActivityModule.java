/*
 * Keeps the activity it is built with and returns that same object from provideActivity, for the
 * activity's component.
 */
package com.dortatra.yanglao.di.module;

import com.dortatra.yanglao.ui.activity.base.BaseActivity;

/**
 * Module of an activity's component: the activity itself.
 */
public class ActivityModule {
    private final BaseActivity activity;

    public ActivityModule(BaseActivity activity) {
        this.activity = activity;
    }

    public BaseActivity provideActivity() {
        return activity;
    }
}
