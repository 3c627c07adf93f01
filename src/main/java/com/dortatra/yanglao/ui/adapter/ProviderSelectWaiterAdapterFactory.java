/*
 * Dagger factory that builds a new ProviderSelectWaiterAdapter on each request. It passes the
 * Context and host fragment the two providers currently give to the constructor, then hands the
 * adapter to the members injector.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * Builds a ProviderSelectWaiterAdapter from a Context and a BaseFragment host, each read from
 * its own provider.
 */
public final class ProviderSelectWaiterAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ProviderSelectWaiterAdapter> membersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BaseFragment> hostProvider;

  public ProviderSelectWaiterAdapterFactory(
      dagger.MembersInjector<ProviderSelectWaiterAdapter> membersInjector, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BaseFragment> hostProvider) {  assert membersInjector != null;
    // These asserts reject null arguments only when Java assertions are enabled. Otherwise a null
    // provider is stored and throws a NullPointerException once getAdapter calls it.
    this.membersInjector = membersInjector;  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert hostProvider != null;
    this.hostProvider = hostProvider;
  }

  /**
   * Each call constructs a new adapter and returns what MembersInjectors.injectMembers gives back for it and
   * membersInjector.
   */
  public ProviderSelectWaiterAdapter getAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ProviderSelectWaiterAdapter(contextProvider.get(), hostProvider.get()));
  }

  @Override
  public Object get() {
    // Raw Factory entry point; it delegates to getAdapter, so each call also builds a new adapter.
    return getAdapter();
  }

  public static dagger.internal.Factory<ProviderSelectWaiterAdapter> create(
      dagger.MembersInjector<ProviderSelectWaiterAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BaseFragment> hostProvider) {
    // Same as calling the constructor, but typed as a Factory of the adapter for callers.
    return new ProviderSelectWaiterAdapterFactory(
        membersInjector, contextProvider, hostProvider);
  }
}
