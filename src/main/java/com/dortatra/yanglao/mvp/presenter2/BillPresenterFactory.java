package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

/**
 * Builds BillPresenter instances with a DaoSession taken from daoSessionProvider.
 */
public final class BillPresenterFactory implements a.a.b_2 {
  private final a.a_2<BillPresenter> membersInjector;

  private final javax.a.a_2<DaoSession> daoSessionProvider;

  public BillPresenterFactory(a.a_2<BillPresenter> membersInjector, javax.a.a_2<DaoSession> daoSessionProvider) {
    // These null checks rely on assert, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static a.a.b_2<BillPresenter> create(a.a_2<BillPresenter> membersInjector,
      javax.a.a_2<DaoSession> daoSessionProvider) {
    return new BillPresenterFactory(membersInjector, daoSessionProvider);
  }

  /**
   * Each call creates a new presenter rather than reusing one.
   */
  public BillPresenter createPresenter() {
    return a.a.c_2.a(membersInjector, new BillPresenter(daoSessionProvider.b()));
  }

  @Override
  public Object b() {
    return createPresenter();
  }

}
