/*
 * Dagger members injector for RestaurantProxySearchFragment that fills two slots: the presenter,
 * from an OlderPresenter provider, through BaseFragmentMembersInjector.injectPresenter, and the
 * list adapter, from a ProxySearchAdapter provider, through
 * ListFragment_MembersInjector.injectAdapter. create and the constructor take the providers in
 * that order, and injectMembers calls the two helpers in the same order after rejecting a null
 * fragment.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.dortatra.yanglao.mvp.presenter2.OlderPresenter;
import com.dortatra.yanglao.ui.adapter.ProxySearchAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment_MembersInjector;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

public final class RestaurantProxySearchFragmentInjector implements MembersInjector<RestaurantProxySearchFragment> {
  private final Provider<OlderPresenter> presenterProvider;

  private final Provider<ProxySearchAdapter> adapterProvider;

  public RestaurantProxySearchFragmentInjector(Provider<OlderPresenter> presenterProvider,
      Provider<ProxySearchAdapter> adapterProvider) {
    // These asserts run only with assertions enabled, so null providers can be stored in other
    // runs.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<RestaurantProxySearchFragment> create(
      Provider<OlderPresenter> presenterProvider, Provider<ProxySearchAdapter> adapterProvider) {
    return new RestaurantProxySearchFragmentInjector(presenterProvider, adapterProvider);
  }

  @Override
  public void injectMembers(RestaurantProxySearchFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
    ListFragment_MembersInjector.injectAdapter(instance, adapterProvider);
  }
}
