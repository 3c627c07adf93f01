/*
 * Produces CommentPresenter objects for Dagger: every createPresenter or get call pulls a
 * DaoSession from the provider, builds a new presenter around it and returns the result of
 * MembersInjectors.injectMembers for it.
 */
package com.dortatra.yanglao.mvp.presenter2;

import com.dortatra.yanglao.dao.DaoSession;

public final class CommentPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<CommentPresenter> membersInjector;

  private final javax.inject.Provider<DaoSession> daoSessionProvider;

  /**
   * The asserts guard against null only when Java assertions are enabled.
   */
  public CommentPresenterFactory(dagger.MembersInjector<CommentPresenter> membersInjector, javax.inject.Provider<DaoSession> daoSessionProvider) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert daoSessionProvider != null;
    this.daoSessionProvider = daoSessionProvider;
  }

  public static dagger.internal.Factory<CommentPresenter> create(dagger.MembersInjector<CommentPresenter> membersInjector,
      javax.inject.Provider<DaoSession> daoSessionProvider) {
    return new CommentPresenterFactory(membersInjector, daoSessionProvider);
  }

  public CommentPresenter createPresenter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CommentPresenter(daoSessionProvider.get()));
  }

  @Override
  public Object get() {
    // Typed as Object because the raw Factory interface is implemented.
    return createPresenter();
  }

}
