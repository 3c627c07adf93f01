/*
 * Dagger factory for ProviderSelectWaiterPresenter. Each get() builds a new presenter from the
 * DaoSession that sessionProvider returns at that moment, then runs the members injector over it
 * before returning it, so every caller receives its own injected instance.
 */
package com.dortatra.yanglao.mvp.presenter.provider;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProviderSelectWaiterPresenterFactory implements Factory<ProviderSelectWaiterPresenter> {

  private final MembersInjector<ProviderSelectWaiterPresenter> membersInjector;

  private final Provider<DaoSession> sessionProvider;

  public ProviderSelectWaiterPresenterFactory(MembersInjector<ProviderSelectWaiterPresenter> membersInjector,
                                              Provider<DaoSession> sessionProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public ProviderSelectWaiterPresenter get() {
    // injectMembers performs field injection on the new presenter and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new ProviderSelectWaiterPresenter(sessionProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<ProviderSelectWaiterPresenter> create(
      MembersInjector<ProviderSelectWaiterPresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    return new ProviderSelectWaiterPresenterFactory(membersInjector, sessionProvider);
  }

}
