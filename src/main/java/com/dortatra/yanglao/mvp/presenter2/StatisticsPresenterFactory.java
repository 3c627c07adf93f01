package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

/**
 * Builds StatisticsPresenter instances with a DaoSession taken from daoSessionProvider.
 */
public final class StatisticsPresenterFactory implements a.a.b_2 {
  private final a.a_2<StatisticsPresenter> membersInjector;

  private final javax.a.a_2<DaoSession> daoSessionProvider;

  public StatisticsPresenterFactory(a.a_2<StatisticsPresenter> membersInjector, javax.a.a_2<DaoSession> daoSessionProvider) {
    // These null checks rely on assert, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static a.a.b_2<StatisticsPresenter> create(a.a_2<StatisticsPresenter> membersInjector,
      javax.a.a_2<DaoSession> daoSessionProvider) {
    return new StatisticsPresenterFactory(membersInjector, daoSessionProvider);
  }

  /**
   * Every call creates a new presenter and returns what a.a.c_2.a gives back for it and
   * membersInjector.
   */
  public StatisticsPresenter createPresenter() {
    return a.a.c_2.a(membersInjector, new StatisticsPresenter(daoSessionProvider.b()));
  }

  @Override
  public Object b() {
    return createPresenter();
  }

}
