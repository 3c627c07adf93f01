package com.dortatra.yanglao.ui.activity.base;

import com.dortatra.yanglao.mvp.base.BaseContract;

public final class BaseActivity_MembersInjector<P extends BaseContract.Presenter>
        implements a.a_2<BaseActivity<P>> {

    private javax.a.a_2<P> presenterProvider;

    public static <P extends BaseContract.Presenter> void injectPresenter(
            BaseActivity<P> instance, javax.a.a_2<P> presenterProvider) {
        // No null check here; the subclass injectors reject a null instance before calling this.
        instance.presenter = presenterProvider.b();
    }

    @Override
    public void a(BaseActivity<P> instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.b();
    }
}
