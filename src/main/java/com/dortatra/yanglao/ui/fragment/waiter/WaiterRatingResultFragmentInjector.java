/*
 * Supplies Dagger member injection for WaiterRatingResultFragment: the HomePresenter provider
 * captured at construction is handed, together with the fragment, to the base-fragment helper each
 * time injectMembers runs.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WaiterRatingResultFragmentInjector implements MembersInjector<WaiterRatingResultFragment> {
  /**
   * One provider instance serves every fragment this injector processes.
   */
  private final Provider<HomePresenter> presenterProvider;

  public WaiterRatingResultFragmentInjector(Provider<HomePresenter> presenterProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WaiterRatingResultFragment> create(
      Provider<HomePresenter> presenterProvider) {
    return new WaiterRatingResultFragmentInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WaiterRatingResultFragment instance) {
    // Rejects a null target with NullPointerException so the helper never receives one.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);
  }
}
