/*
 * Makes OlderPresenter objects for Dagger: each createPresenter or get call reads a DaoSession
 * from the provider, constructs a new presenter with it and returns what
 * MembersInjectors.injectMembers yields for it.
 */
package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

public final class OlderPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<OlderPresenter> membersInjector;

  private final javax.inject.Provider<DaoSession> daoSessionProvider;

  /**
   * These asserts reject null only when Java assertions are enabled.
   */
  public OlderPresenterFactory(dagger.MembersInjector<OlderPresenter> membersInjector, javax.inject.Provider<DaoSession> daoSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static dagger.internal.Factory<OlderPresenter> create(dagger.MembersInjector<OlderPresenter> membersInjector,
      javax.inject.Provider<DaoSession> daoSessionProvider) {
    return new OlderPresenterFactory(membersInjector, daoSessionProvider);
  }

  public OlderPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new OlderPresenter(daoSessionProvider.get()));
  }

  @Override
  public Object get() {
    // Returns Object because this class implements the raw Factory interface.
    return createPresenter();
  }

}
