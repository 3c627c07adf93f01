/*
 * Implements Dagger's MembersInjector for ProviderOrderListUndoFragment. Its single injected
 * member is the presenter, taken from an OrderListPresenter provider.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderOrderListUndoFragmentMembersInjector
    implements MembersInjector<ProviderOrderListUndoFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public ProviderOrderListUndoFragmentMembersInjector(
      Provider<OrderListPresenter> presenterProvider) {
    // The assert guards construction only when assertions are on, and no other check here covers a
    // null provider.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderOrderListUndoFragment> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new ProviderOrderListUndoFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderOrderListUndoFragment instance) {
    if (instance == null) {
      // Fails fast on a null fragment before delegating.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
