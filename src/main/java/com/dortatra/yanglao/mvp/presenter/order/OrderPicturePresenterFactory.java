/*
 * Provider that builds a new OrderPicturePresenter on each get() call. It passes the presenter a
 * DaoSession from sessionProvider, then applies membersInjector to it before returning it.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderPicturePresenterFactory implements Factory<OrderPicturePresenter> {
  private final MembersInjector<OrderPicturePresenter> membersInjector;

  private final Provider<DaoSession> sessionProvider;

  public OrderPicturePresenterFactory(
      MembersInjector<OrderPicturePresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    // These asserts check for null only when JVM assertions are enabled; otherwise the arguments
    // are stored unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OrderPicturePresenter get() {
    return MembersInjectors.injectMembers(
        membersInjector, new OrderPicturePresenter(sessionProvider.get()));
  }

  /**
   * Static shorthand for the constructor, returned as the Factory interface rather than the
   * concrete class.
   */
  public static Factory<OrderPicturePresenter> create(
      MembersInjector<OrderPicturePresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    return new OrderPicturePresenterFactory(membersInjector, sessionProvider);
  }
}
