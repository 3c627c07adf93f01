/*
 * Supplies the application-wide DaoSession from an AppModule and exposes it through
 * DaoSessionProvider. appModule must be set on the Builder before build(). initialize wraps both
 * module providers in DoubleCheck, so each value is created at most once, on first get(), and then
 * reused.
 */
package com.dortatra.yanglao.b.injection;

import com.dortatra.yanglao.AppApplication;
import com.dortatra.yanglao.dao.DaoSession;
import com.dortatra.yanglao.di.module.AppModule;
import com.dortatra.yanglao.di.module.ApplicationModuleProvider;
import com.dortatra.yanglao.di.module.DaoSessionModuleProvider;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAppComponent implements DaoSessionProvider {
  private Provider<AppApplication> application;
  private Provider<DaoSession> daoSession;

  private DaggerAppComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }


  private void initialize(final Builder builder) {
    // DoubleCheck memoizes thread-safely: the first get() calls the module provider and later
    // calls return the same object.
    this.application =
        DoubleCheck.provider(
            ApplicationModuleProvider.provideApplication(builder.appModule));

    this.daoSession =
        DoubleCheck.provider(
            DaoSessionModuleProvider.provideDaoSession(builder.appModule));
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public DaoSession getDaoSession() {
    // Returns the same DaoSession on every call, because the provider is double-checked.
    return daoSession.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {}

    public DaoSessionProvider build() {
      // build() refuses to run without a module, since both providers in initialize read
      // builder.appModule.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
