/*
 * Creates BillPresenter objects for Dagger: each createPresenter or get call takes a DaoSession
 * from the provider, constructs a new presenter with it and returns what
 * MembersInjectors.injectMembers gives back for that presenter.
 */
package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

public final class BillPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<BillPresenter> membersInjector;

  private final javax.inject.Provider<DaoSession> daoSessionProvider;

  /**
   * The null checks are Java asserts, so they run only when assertions are enabled.
   */
  public BillPresenterFactory(dagger.MembersInjector<BillPresenter> membersInjector, javax.inject.Provider<DaoSession> daoSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static dagger.internal.Factory<BillPresenter> create(dagger.MembersInjector<BillPresenter> membersInjector,
      javax.inject.Provider<DaoSession> daoSessionProvider) {
    return new BillPresenterFactory(membersInjector, daoSessionProvider);
  }

  public BillPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new BillPresenter(daoSessionProvider.get()));
  }

  @Override
  public Object get() {
    // Returns Object because the class implements the raw Factory interface.
    return createPresenter();
  }

}
