/*
 * Dagger factory for WaiterHomePresenter. Each get() creates a new presenter from the current
 * DaoSession supplied by sessionProvider, then runs the members injector over it before returning
 * it.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class WaiterHomePresenterFactory implements Factory<WaiterHomePresenter> {

  private final MembersInjector<WaiterHomePresenter> membersInjector;

  private final Provider<DaoSession> sessionProvider;

  public WaiterHomePresenterFactory(MembersInjector<WaiterHomePresenter> membersInjector,
                                    Provider<DaoSession> sessionProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WaiterHomePresenter get() {
    // injectMembers performs field injection on the new presenter and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new WaiterHomePresenter(sessionProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<WaiterHomePresenter> create(
      MembersInjector<WaiterHomePresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    return new WaiterHomePresenterFactory(membersInjector, sessionProvider);
  }

}
