package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

/**
 * Builds OrderPresenter instances with a DaoSession taken from daoSessionProvider.
 */
public final class OrderPresenterFactory implements a.a.b_2 {
  private final a.a_2<OrderPresenter> membersInjector;

  private final javax.a.a_2<DaoSession> daoSessionProvider;

  public OrderPresenterFactory(a.a_2<OrderPresenter> membersInjector, javax.a.a_2<DaoSession> daoSessionProvider) {
    // These null checks rely on assert, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static a.a.b_2<OrderPresenter> create(a.a_2<OrderPresenter> membersInjector,
      javax.a.a_2<DaoSession> daoSessionProvider) {
    return new OrderPresenterFactory(membersInjector, daoSessionProvider);
  }

  /**
   * Each call creates a new presenter rather than reusing one.
   */
  public OrderPresenter createPresenter() {
    return a.a.c_2.a(membersInjector, new OrderPresenter(daoSessionProvider.b()));
  }

  @Override
  public Object b() {
    return createPresenter();
  }

}
