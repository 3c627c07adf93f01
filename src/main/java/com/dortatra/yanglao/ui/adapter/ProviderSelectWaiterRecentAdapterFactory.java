/*
 * Dagger factory that builds a new ProviderSelectWaiterRecentAdapter per request. Both providers
 * are asked again on every call, their Context and host fragment go to the constructor, and the
 * members injector processes the result before it is returned.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * Builds a ProviderSelectWaiterRecentAdapter from a Context and a BaseFragment host, each read
 * from its own provider.
 */
public final class ProviderSelectWaiterRecentAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ProviderSelectWaiterRecentAdapter> membersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BaseFragment> hostProvider;

  public ProviderSelectWaiterRecentAdapterFactory(
      dagger.MembersInjector<ProviderSelectWaiterRecentAdapter> membersInjector, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BaseFragment> hostProvider) {  assert membersInjector != null;
    // The asserts check for null arguments only when Java assertions are enabled. Without them, a
    // null provider is kept and throws a NullPointerException when getAdapter first calls it.
    this.membersInjector = membersInjector;  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert hostProvider != null;
    this.hostProvider = hostProvider;
  }

  /**
   * Each call constructs a new adapter and returns what MembersInjectors.injectMembers gives back for it and
   * membersInjector.
   */
  public ProviderSelectWaiterRecentAdapter getAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector,
        new ProviderSelectWaiterRecentAdapter(contextProvider.get(), hostProvider.get()));
  }

  @Override
  public Object get() {
    // Untyped Factory method; it just calls getAdapter, so every call yields a fresh adapter.
    return getAdapter();
  }

  public static dagger.internal.Factory<ProviderSelectWaiterRecentAdapter> create(
      dagger.MembersInjector<ProviderSelectWaiterRecentAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BaseFragment> hostProvider) {
    // Static way to get the same factory the constructor builds, typed as a Factory of the
    // adapter.
    return new ProviderSelectWaiterRecentAdapterFactory(
        membersInjector, contextProvider, hostProvider);
  }
}
