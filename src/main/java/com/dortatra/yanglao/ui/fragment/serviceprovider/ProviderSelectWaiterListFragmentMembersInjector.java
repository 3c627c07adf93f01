/*
 * Implements Dagger's MembersInjector for ProviderSelectWaiterListFragment with two members. A
 * ProviderSelectWaiterPresenter goes to BaseFragmentMembersInjector.injectPresenter and a
 * ProviderSelectWaiterAdapter goes to ListFragment_MembersInjector.injectAdapter. Both providers
 * are fixed at construction and used on each injectMembers call, presenter first and adapter
 * second.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.ProviderSelectWaiterPresenter;
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderSelectWaiterListFragmentMembersInjector
    implements MembersInjector<ProviderSelectWaiterListFragment> {
  private final Provider<ProviderSelectWaiterPresenter> presenterProvider;

  /**
   * Supplies the list adapter; the recent-list injector uses ProviderSelectWaiterRecentAdapter
   * instead.
   */
  private final Provider<ProviderSelectWaiterAdapter> adapterProvider;

  public ProviderSelectWaiterListFragmentMembersInjector(
      Provider<ProviderSelectWaiterPresenter> presenterProvider,
      Provider<ProviderSelectWaiterAdapter> adapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    // Each provider is asserted separately, and only when assertions are enabled.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<ProviderSelectWaiterListFragment> create(
      Provider<ProviderSelectWaiterPresenter> presenterProvider,
      Provider<ProviderSelectWaiterAdapter> adapterProvider) {
    return new ProviderSelectWaiterListFragmentMembersInjector(
        presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(ProviderSelectWaiterListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // Runs after presenter injection, so if that call throws, the adapter is not injected.
    ListFragment_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
