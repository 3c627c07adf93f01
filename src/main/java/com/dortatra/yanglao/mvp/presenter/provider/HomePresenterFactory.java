/*
 * Dagger factory for the provider-package HomePresenter. Each get() creates a new presenter from
 * the current DaoSession returned by sessionProvider, then runs the members injector over it.
 */
package com.dortatra.yanglao.mvp.presenter.provider;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {

  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<DaoSession> sessionProvider;

  public HomePresenterFactory(MembersInjector<HomePresenter> membersInjector,
                              Provider<DaoSession> sessionProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HomePresenter get() {
    // injectMembers performs field injection on the new presenter and returns the same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenter(sessionProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    return new HomePresenterFactory(membersInjector, sessionProvider);
  }

}
