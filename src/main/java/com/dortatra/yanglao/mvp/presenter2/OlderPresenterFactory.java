package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

/**
 * Builds OlderPresenter instances with a DaoSession taken from daoSessionProvider.
 */
public final class OlderPresenterFactory implements a.a.b_2 {
  private final a.a_2<OlderPresenter> membersInjector;

  private final javax.a.a_2<DaoSession> daoSessionProvider;

  public OlderPresenterFactory(a.a_2<OlderPresenter> membersInjector, javax.a.a_2<DaoSession> daoSessionProvider) {
    // These null checks rely on assert, so they run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static a.a.b_2<OlderPresenter> create(a.a_2<OlderPresenter> membersInjector,
      javax.a.a_2<DaoSession> daoSessionProvider) {
    return new OlderPresenterFactory(membersInjector, daoSessionProvider);
  }

  /**
   * Each call creates a new presenter rather than reusing one.
   */
  public OlderPresenter createPresenter() {
    return a.a.c_2.a(membersInjector, new OlderPresenter(daoSessionProvider.b()));
  }

  @Override
  public Object b() {
    return createPresenter();
  }

}
