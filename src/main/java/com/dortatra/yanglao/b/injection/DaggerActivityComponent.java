/*
 * Wires the two login activities to their presenters through Dagger providers. A Builder must be
 * given a DaoSessionProvider before build(). initialize then builds a chain in order: a DaoSession
 * provider, a presenter factory per screen, and a members injector per activity, each made from
 * the one before it. The two inject methods only hand the activity to its injector. None of these
 * providers is wrapped in DoubleCheck, unlike in DaggerAppComponent.
 */
package com.dortatra.yanglao.b.injection;

import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.di.module.ActivityModule;
import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenter;
import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenterFactory;
import com.dortatra.yanglao.mvp.presenter.LoginPresenter;
import com.dortatra.yanglao.mvp.presenter.LoginPresenterFactory;
import com.dortatra.yanglao.ui.activity.FirstLoginActivity;
import com.dortatra.yanglao.ui.activity.FirstLoginActivity_MembersInjector;
import com.dortatra.yanglao.ui.activity.LoginActivity;
import com.dortatra.yanglao.ui.activity.LoginActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivityComponent implements ActivityComponent {
  private Provider<DaoSession> daoSessionProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityInjector;

  private Provider<BasicAuthPresenter> firstLoginPresenterProvider;

  private MembersInjector<FirstLoginActivity> firstLoginActivityInjector;

  private DaggerActivityComponent(Builder builder) {
    // Only checked when assertions are enabled; the constructor is private and reached only from
    // Builder.build, which has already rejected a missing provider.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Must come first, since both presenter factories below take this provider; no session is
    // fetched until a presenter is built.
    this.daoSessionProvider = new DaoSessionFactory(builder.daoComponent);

    // MembersInjectors.noOp() gives the presenter no field injection, so the DaoSession provider
    // is its only dependency here.
    this.loginPresenterProvider =
        LoginPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);

    this.loginActivityInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);

    // Despite the field name, this provider yields a BasicAuthPresenter, and FirstLoginActivity's
    // injector is built from it below.
    this.firstLoginPresenterProvider =
        BasicAuthPresenterFactory.create(MembersInjectors.noOp(), daoSessionProvider);

    this.firstLoginActivityInjector =
        FirstLoginActivity_MembersInjector.create(firstLoginPresenterProvider);
  }

  @Override
  public void injectFirstLogin(FirstLoginActivity firstLoginActivity) {
    // Sets the activity's injected members from firstLoginPresenterProvider; the activity must
    // already exist, as nothing here creates it.
    firstLoginActivityInjector.injectMembers(firstLoginActivity);
  }

  @Override
  public void injectLogin(LoginActivity loginActivity) {
    loginActivityInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private DaoSessionProvider daoComponent;

    private Builder() {}

    public ActivityComponent build() {
      // Failing here, at build time, keeps a missing provider from surfacing later as a null
      // dereference during injection.
      if (daoComponent == null) {
        throw new IllegalStateException(DaoSessionProvider.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivityComponent(this);
    }

    public Builder daoSessionProvider(DaoSessionProvider daoComponent) {
      // checkNotNull throws NullPointerException on null, so a null argument fails at this setter
      // rather than at build().
      this.daoComponent = Preconditions.checkNotNull(daoComponent);
      return this;
    }

    /**
     * @deprecated An instance of this module is not used in the component. This method is a no-op.
     */
    @Deprecated
    public Builder activityModule(ActivityModule module) {
      // The module is passed to Preconditions.checkNotNull and then dropped; nothing stores it.
      Preconditions.checkNotNull(module);
      return this;
    }
  }

  /**
   * Asks appComponent on every call to get(); nothing is held here, so the provider decides whether
   * the session is reused.
   */
  private static class DaoSessionFactory implements Provider<DaoSession> {
    private final DaoSessionProvider appComponent;

    DaoSessionFactory(DaoSessionProvider appComponent) {
      this.appComponent = appComponent;
    }

    public DaoSession getDaoSession() {
      // A null session from the provider throws NullPointerException here with this message
      // instead of reaching a presenter.
      return Preconditions.checkNotNull(
          appComponent.getDaoSession(),
          "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public DaoSession get() {
      return getDaoSession();
    }
  }
}
