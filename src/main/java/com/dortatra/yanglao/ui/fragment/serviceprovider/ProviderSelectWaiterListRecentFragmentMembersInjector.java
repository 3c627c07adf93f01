/*
 * Implements Dagger's MembersInjector for ProviderSelectWaiterListRecentFragment. It shares the
 * ProviderSelectWaiterPresenter type with the non-recent list injector but pairs it with a
 * ProviderSelectWaiterRecentAdapter. On each injectMembers call the fragment is null-checked
 * first. It then gets the presenter provider through BaseFragmentMembersInjector.injectPresenter
 * and the adapter provider through ListFragment_MembersInjector.injectAdapter, in that order.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import com.dortatra.yanglao.mvp.presenter.provider.ProviderSelectWaiterPresenter;
import com.dortatra.yanglao.ui.adapter.ProviderSelectWaiterRecentAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderSelectWaiterListRecentFragmentMembersInjector
    implements MembersInjector<ProviderSelectWaiterListRecentFragment> {
  private final Provider<ProviderSelectWaiterPresenter> presenterProvider;

  /**
   * Named for its adapter type, but passed to the same injectAdapter helper as the plain adapter.
   */
  private final Provider<ProviderSelectWaiterRecentAdapter> recentAdapterProvider;

  public ProviderSelectWaiterListRecentFragmentMembersInjector(
      Provider<ProviderSelectWaiterPresenter> presenterProvider,
      Provider<ProviderSelectWaiterRecentAdapter> recentAdapterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert recentAdapterProvider != null;
    this.recentAdapterProvider = recentAdapterProvider;
  }

  public static MembersInjector<ProviderSelectWaiterListRecentFragment> create(
      Provider<ProviderSelectWaiterPresenter> presenterProvider,
      Provider<ProviderSelectWaiterRecentAdapter> recentAdapterProvider) {
    // Argument order matches the constructor: presenter provider first, adapter provider second.
    return new ProviderSelectWaiterListRecentFragmentMembersInjector(
        presenterProvider, recentAdapterProvider);
  }

  @Override
  public void injectMembers(ProviderSelectWaiterListRecentFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    // Skipped if presenter injection throws, since it runs second.
    ListFragment_MembersInjector.injectAdapter(instance, recentAdapterProvider);
  }
}
