package com.dortatra.yanglao.ui.adapter;

import android.content.Context;

import com.dortatra.yanglao.ui.fragment.base.BaseFragment;

/**
 * Builds a ProxySearchAdapter from a Context and a BaseFragment listener, each read from its own
 * provider.
 */
public final class ProxySearchAdapterFactory implements a.a.b_2 {
  private final a.a_2<ProxySearchAdapter> adapterProvider;

  private final javax.a.a_2<Context> contextProvider;

  private final javax.a.a_2<BaseFragment> listenerProvider;

  /**
   * The null asserts run only when JVM assertions are enabled. Otherwise null providers are stored
   * unchecked.
   */
  public ProxySearchAdapterFactory(
      a.a_2<ProxySearchAdapter> adapterProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<BaseFragment> listenerProvider) {  assert adapterProvider != null;
    this.adapterProvider = adapterProvider;  assert contextProvider != null;
    this.contextProvider = contextProvider;  assert listenerProvider != null;
    this.listenerProvider = listenerProvider;
  }

  /**
   * Each call constructs a new adapter and returns what c_2.a gives back for it and
   * adapterProvider.
   */
  public ProxySearchAdapter getAdapter() {
    return a.a.c_2.a(
        adapterProvider, new ProxySearchAdapter(contextProvider.b(), listenerProvider.b()));
  }

  @Override public Object b() {
    return getAdapter();
  }

  /**
   * This just wraps the constructor, with the same null rules.
   */
  public static a.a.b_2<ProxySearchAdapter> create(
      a.a_2<ProxySearchAdapter> adapterProvider,
      javax.a.a_2<Context> contextProvider,
      javax.a.a_2<BaseFragment> listenerProvider) {
    return new ProxySearchAdapterFactory(adapterProvider, contextProvider, listenerProvider);
  }
}
