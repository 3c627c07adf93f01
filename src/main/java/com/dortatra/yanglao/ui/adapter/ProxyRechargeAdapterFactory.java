package com.dortatra.yanglao.ui.adapter;

import android.content.Context;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * Builds a ProxyRechargeAdapter from a Context and a BaseFragment listener, each read from its own
 * provider.
 */
public final class ProxyRechargeAdapterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<ProxyRechargeAdapter> adapterProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<BaseFragment> listenerProvider;

  /**
   * The null asserts run only when JVM assertions are enabled. Otherwise null providers are stored
   * unchecked.
   */
  public ProxyRechargeAdapterFactory(
      dagger.MembersInjector<ProxyRechargeAdapter> adapterProvider, javax.inject.Provider<Context> contextProvider, javax.inject.Provider<BaseFragment> listenerProvider) {  assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Each call constructs a new adapter and returns what MembersInjectors.injectMembers gives back for it and
   * adapterProvider.
   */
  public ProxyRechargeAdapter getAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(
        adapterProvider, new ProxyRechargeAdapter(contextProvider.get(), listenerProvider.get()));
  }

  @Override
  public Object get() {
    return getAdapter();
  }

  /**
   * This just wraps the constructor, with the same null rules.
   */
  public static dagger.internal.Factory<ProxyRechargeAdapter> create(
      dagger.MembersInjector<ProxyRechargeAdapter> adapterProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<BaseFragment> listenerProvider) {
    return new ProxyRechargeAdapterFactory(adapterProvider, contextProvider, listenerProvider);
  }
}
