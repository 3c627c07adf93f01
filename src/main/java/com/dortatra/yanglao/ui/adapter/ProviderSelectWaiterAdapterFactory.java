package com.dortatra.yanglao.ui.adapter;

import android.content.Context;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * Builds a ProviderSelectWaiterAdapter from a Context and a BaseFragment listener, each read from
 * its own provider.
 */
public final class ProviderSelectWaiterAdapterFactory implements a.a.b_2 {
  private final a.a_2<ProviderSelectWaiterAdapter> adapterProvider;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<BaseFragment> listenerProvider;

  /**
   * The null asserts run only when JVM assertions are enabled. Otherwise null providers are stored
   * as given.
   */
  public ProviderSelectWaiterAdapterFactory(
      a.a_2<ProviderSelectWaiterAdapter> adapterProvider, javax.a.a_2<Context> contextProvider, javax.a.a_2<BaseFragment> listenerProvider) {  assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Each call constructs a new adapter and returns what c_2.a gives back for it and
   * adapterProvider.
   */
  public ProviderSelectWaiterAdapter getAdapter() {
    return a.a.c_2.a(
        adapterProvider,
        new ProviderSelectWaiterAdapter(contextProvider.b(), listenerProvider.b()));
  }

  @Override
  public Object b() {
    return getAdapter();
  }

  /**
   * This just wraps the constructor, so the same null rules apply.
   */
  public static a.a.b_2<ProviderSelectWaiterAdapter> create(
      a.a_2<ProviderSelectWaiterAdapter> adapterProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<BaseFragment> listenerProvider) {
    return new ProviderSelectWaiterAdapterFactory(
        adapterProvider, contextProvider, listenerProvider);
  }
}
