/*
 * Dagger factory for HomePresenter. get() delegates to createPresenter, which constructs a new
 * presenter from the provider's current DaoSession and then applies the members injector, so
 * nothing is shared between calls. The asserts guarding the constructor arguments are checked only
 * when assertions are enabled.
 */
package com.dortatra.yanglao.mvp.presenter;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final MembersInjector<HomePresenter> membersInjector;

  private final Provider<DaoSession> sessionProvider;

  public HomePresenterFactory(
      MembersInjector<HomePresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public HomePresenter get() {
    return createPresenter();
  }

  /**
   * Static entry point equivalent to calling the constructor.
   */
  public static Factory<HomePresenter> create(
      MembersInjector<HomePresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    return new HomePresenterFactory(membersInjector, sessionProvider);
  }

  public HomePresenter createPresenter() {
    return MembersInjectors.injectMembers(
        membersInjector, new HomePresenter(sessionProvider.get()));
  }
}
