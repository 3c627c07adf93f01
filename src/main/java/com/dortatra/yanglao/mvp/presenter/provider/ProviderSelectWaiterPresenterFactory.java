package com.dortatra.yanglao.mvp.presenter.provider;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Creates a ProviderSelectWaiterPresenter with a session from the provider, then runs member
 * injection on it before returning it.
 */
public final class ProviderSelectWaiterPresenterFactory implements Factory<ProviderSelectWaiterPresenter> {

  private final MembersInjector<ProviderSelectWaiterPresenter> presenterProvider;

  private final Provider<DaoSession> sessionProvider;

  public ProviderSelectWaiterPresenterFactory(MembersInjector<ProviderSelectWaiterPresenter> presenterProvider,
                                              Provider<DaoSession> sessionProvider) {
    // These checks only run when assertions are enabled on the JVM, so they do not stop null
    // providers otherwise.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProviderSelectWaiterPresenter get() {
    // Every get() call returns a new presenter backed by a fresh sessionProvider.get() result.
    return MembersInjectors.injectMembers(
        presenterProvider, new ProviderSelectWaiterPresenter(sessionProvider.get()));
  }

  public static Factory<ProviderSelectWaiterPresenter> create(
      MembersInjector<ProviderSelectWaiterPresenter> presenterProvider,
      Provider<DaoSession> sessionProvider) {
    return new ProviderSelectWaiterPresenterFactory(presenterProvider, sessionProvider);
  }

}
