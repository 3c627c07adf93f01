/*
 * Dagger factory for WaiterCheckPresenter. Each get() creates a new presenter from the DaoSession
 * that sessionProvider currently returns, then runs the members injector over it.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WaiterCheckPresenterFactory implements Factory<WaiterCheckPresenter> {

  private final MembersInjector<WaiterCheckPresenter> membersInjector;

  private final Provider<DaoSession> sessionProvider;

  public WaiterCheckPresenterFactory(MembersInjector<WaiterCheckPresenter> membersInjector,
                                     Provider<DaoSession> sessionProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WaiterCheckPresenter get() {
    // injectMembers performs field injection on the new presenter and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new WaiterCheckPresenter(sessionProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<WaiterCheckPresenter> create(
      MembersInjector<WaiterCheckPresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    return new WaiterCheckPresenterFactory(membersInjector, sessionProvider);
  }

}
