/*
 * Dagger factory for the order-package OrderListPresenter. Each get() builds a new presenter from
 * the DaoSession that sessionProvider returns at that moment, then runs the members injector over
 * it before returning it.
 */
package com.dortatra.yanglao.mvp.presenter.order;

import com.dortatra.yanglao.dao.DaoSession;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class OrderListPresenterFactory implements Factory<OrderListPresenter> {

  private final MembersInjector<OrderListPresenter> membersInjector;

  private final Provider<DaoSession> sessionProvider;

  public OrderListPresenterFactory(MembersInjector<OrderListPresenter> membersInjector,
                                   Provider<DaoSession> sessionProvider) {
    // These checks only run when Java assertions are enabled; otherwise a null argument is stored
    // unchanged.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert sessionProvider != null;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public OrderListPresenter get() {
    // injectMembers applies field injection to the fresh presenter and returns that same instance.
    return MembersInjectors.injectMembers(
        membersInjector, new OrderListPresenter(sessionProvider.get()));
  }

  /**
   * Static entry point that wraps the two dependencies in a new factory, the same as calling the
   * constructor.
   */
  public static Factory<OrderListPresenter> create(
      MembersInjector<OrderListPresenter> membersInjector,
      Provider<DaoSession> sessionProvider) {
    return new OrderListPresenterFactory(membersInjector, sessionProvider);
  }

}
