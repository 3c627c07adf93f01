package com.dortatra.yanglao.ui.activity;

import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenter;
import com.dortatra.yanglao.ui.activity.base.BaseActivity_MembersInjector;

public final class FirstLoginActivity_MembersInjector
        implements a.a_2<FirstLoginActivity> {
    private final javax.a.a_2<BasicAuthPresenter> presenterProvider;

    public FirstLoginActivity_MembersInjector(
            javax.a.a_2<BasicAuthPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<FirstLoginActivity> create(
            javax.a.a_2<BasicAuthPresenter> presenterProvider) {
        return new FirstLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void a(FirstLoginActivity instance) {
        // A null instance is rejected here so the failure names its cause.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the presenter field that BaseActivity declares is set, by delegating to the shared
        // static helper.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
