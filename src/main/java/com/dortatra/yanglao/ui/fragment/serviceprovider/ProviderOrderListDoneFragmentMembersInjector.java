/*
 * Implements Dagger's MembersInjector for ProviderOrderListDoneFragment. It shares the
 * OrderListPresenter type with the Doing, Undo and plain order-list injectors in this package.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderOrderListDoneFragmentMembersInjector
    implements MembersInjector<ProviderOrderListDoneFragment> {
  private final Provider<OrderListPresenter> presenterProvider;

  public ProviderOrderListDoneFragmentMembersInjector(
      Provider<OrderListPresenter> presenterProvider) {
    // Active only with assertions enabled, so otherwise a null provider can be stored.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProviderOrderListDoneFragment> create(
      Provider<OrderListPresenter> presenterProvider) {
    return new ProviderOrderListDoneFragmentMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ProviderOrderListDoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Hands over only the presenter provider, since this fragment receives no adapter, unlike the
    // select-waiter list injectors.
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
