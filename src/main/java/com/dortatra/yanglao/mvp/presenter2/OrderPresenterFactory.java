/*
 * Builds OrderPresenter objects for Dagger: every createPresenter or get call takes a DaoSession
 * from the provider, creates a new presenter with it and returns the result of
 * MembersInjectors.injectMembers for it.
 */
package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

public final class OrderPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<OrderPresenter> membersInjector;

  private final javax.inject.Provider<DaoSession> daoSessionProvider;

  /**
   * The null checks are asserts, which run only when Java assertions are enabled.
   */
  public OrderPresenterFactory(dagger.MembersInjector<OrderPresenter> membersInjector, javax.inject.Provider<DaoSession> daoSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static dagger.internal.Factory<OrderPresenter> create(dagger.MembersInjector<OrderPresenter> membersInjector,
      javax.inject.Provider<DaoSession> daoSessionProvider) {
    return new OrderPresenterFactory(membersInjector, daoSessionProvider);
  }

  public OrderPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new OrderPresenter(daoSessionProvider.get()));
  }

  @Override
  public Object get() {
    // Typed as Object since the class implements the raw Factory interface.
    return createPresenter();
  }

}
