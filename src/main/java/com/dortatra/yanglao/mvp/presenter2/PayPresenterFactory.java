/*
 * Creates PayPresenter objects for Dagger: each createPresenter or get call takes a DaoSession
 * from the provider, builds a new presenter with it and returns what
 * MembersInjectors.injectMembers gives back.
 */
package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

public final class PayPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<PayPresenter> membersInjector;

  private final javax.inject.Provider<DaoSession> daoSessionProvider;

  /**
   * Both asserts take effect only when Java assertions are enabled.
   */
  public PayPresenterFactory(dagger.MembersInjector<PayPresenter> membersInjector, javax.inject.Provider<DaoSession> daoSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static dagger.internal.Factory<PayPresenter> create(dagger.MembersInjector<PayPresenter> membersInjector,
      javax.inject.Provider<DaoSession> daoSessionProvider) {
    return new PayPresenterFactory(membersInjector, daoSessionProvider);
  }

  public PayPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new PayPresenter(daoSessionProvider.get()));
  }

  @Override
  public Object get() {
    // Returns Object because the raw Factory interface is implemented.
    return createPresenter();
  }

}
