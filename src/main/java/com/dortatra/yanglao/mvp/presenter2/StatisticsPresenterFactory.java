/*
 * Supplies StatisticsPresenter objects to Dagger, holding a members injector and a DaoSession
 * provider and combining them in createPresenter, which get simply calls.
 */
package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

public final class StatisticsPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<StatisticsPresenter> membersInjector;

  private final javax.inject.Provider<DaoSession> daoSessionProvider;

  /**
   * Both null checks are asserts, so they have effect only when Java assertions are enabled.
   */
  public StatisticsPresenterFactory(dagger.MembersInjector<StatisticsPresenter> membersInjector, javax.inject.Provider<DaoSession> daoSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static dagger.internal.Factory<StatisticsPresenter> create(dagger.MembersInjector<StatisticsPresenter> membersInjector,
      javax.inject.Provider<DaoSession> daoSessionProvider) {
    return new StatisticsPresenterFactory(membersInjector, daoSessionProvider);
  }

  /**
   * Every call creates a new presenter and returns what MembersInjectors.injectMembers gives back for it and
   * membersInjector.
   */
  public StatisticsPresenter createPresenter() {
    // The DaoSession is taken from the provider on every call.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new StatisticsPresenter(daoSessionProvider.get()));
  }

  /**
   * Returns Object because the raw Factory interface is implemented; the value comes from
   * createPresenter.
   */
  @Override
  public Object get() {
    return createPresenter();
  }

}
