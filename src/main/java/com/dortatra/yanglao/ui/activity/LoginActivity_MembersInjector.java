package com.dortatra.yanglao.ui.activity;

import com.dortatra.yanglao.mvp.presenter.LoginPresenter;
import com.dortatra.yanglao.ui.activity.base.BaseActivity_MembersInjector;

public final class LoginActivity_MembersInjector implements a.a_2<LoginActivity> {
    private final javax.a.a_2<LoginPresenter> presenterProvider;

    public LoginActivity_MembersInjector(javax.a.a_2<LoginPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static a.a_2<LoginActivity> create(javax.a.a_2<LoginPresenter> presenterProvider) {
        return new LoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void a(LoginActivity instance) {
        // A null instance fails early with a clear message instead of inside the helper.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Only the inherited presenter is injected; the base helper does the assignment.
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
