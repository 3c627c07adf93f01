/*
 * Dagger factory for ProxyRechargeAdapter. Every request asks the Context and fragment providers
 * again, constructs a new adapter from them, and passes it through the members injector before
 * returning it.
 */
package com.dortatra.yanglao.ui.adapter;

import android.content.Context;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * Builds a ProxyRechargeAdapter from a Context and a BaseFragment, each read from its own
 * provider.
 */
public final class ProxyRechargeAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ProxyRechargeAdapter> membersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BaseFragment> fragmentProvider;

  public ProxyRechargeAdapterFactory(
      dagger.MembersInjector<ProxyRechargeAdapter> membersInjector, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BaseFragment> fragmentProvider) {  assert membersInjector != null;
    // The null checks here are Java asserts, so they only run with assertions enabled. Otherwise a
    // null provider is stored and throws a NullPointerException when getAdapter calls it.
    this.membersInjector = membersInjector;  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert fragmentProvider != null;
    this.fragmentProvider = fragmentProvider;
  }

  /**
   * Each call constructs a new adapter and returns what MembersInjectors.injectMembers gives back for it and
   * membersInjector.
   */
  public ProxyRechargeAdapter getAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, new ProxyRechargeAdapter(contextProvider.get(), fragmentProvider.get()));
  }

  @Override
  public Object get() {
    // Raw Factory method that only delegates to getAdapter, so each call builds a new adapter.
    return getAdapter();
  }

  public static dagger.internal.Factory<ProxyRechargeAdapter> create(
      dagger.MembersInjector<ProxyRechargeAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BaseFragment> fragmentProvider) {
    // Static shortcut to the constructor, returned typed as a Factory of the adapter.
    return new ProxyRechargeAdapterFactory(membersInjector, contextProvider, fragmentProvider);
  }
}
