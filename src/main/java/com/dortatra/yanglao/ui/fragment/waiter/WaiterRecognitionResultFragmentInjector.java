/*
 * Dagger member injector for WaiterRecognitionResultFragment that carries a ServiceOrderPresenter
 * provider, which injectMembers forwards with the fragment to the base-fragment helper after a
 * null check.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.order.ServiceOrderPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiterRecognitionResultFragmentInjector implements MembersInjector<WaiterRecognitionResultFragment> {
  private final Provider<ServiceOrderPresenter> presenterProvider;

  public WaiterRecognitionResultFragmentInjector(
      Provider<ServiceOrderPresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  /**
   * Static factory equivalent to the constructor; it returns the MembersInjector interface type,
   * so callers need not name this class.
   */
  public static MembersInjector<WaiterRecognitionResultFragment> create(
      Provider<ServiceOrderPresenter> presenterProvider) {
    return new WaiterRecognitionResultFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaiterRecognitionResultFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
