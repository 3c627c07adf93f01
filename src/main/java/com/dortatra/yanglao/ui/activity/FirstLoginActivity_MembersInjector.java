/*
 * Implements Dagger's MembersInjector for FirstLoginActivity. create wraps a provider of
 * BasicAuthPresenter, and injectMembers rejects a null activity. Otherwise it hands the activity
 * and provider to BaseActivity_MembersInjector.injectPresenter, which stores one presenter from
 * the provider in the inherited presenter field.
 */
package com.dortatra.yanglao.ui.activity;

import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenter;
import com.dortatra.yanglao.ui.activity.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class FirstLoginActivity_MembersInjector
        implements MembersInjector<FirstLoginActivity> {
    private final Provider<BasicAuthPresenter> presenterProvider;

    public FirstLoginActivity_MembersInjector(
            Provider<BasicAuthPresenter> presenterProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null provider first
        // fails inside injectPresenter, when get is called on it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<FirstLoginActivity> create(
            Provider<BasicAuthPresenter> presenterProvider) {
        return new FirstLoginActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FirstLoginActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectPresenter(instance, presenterProvider);
    }
}
