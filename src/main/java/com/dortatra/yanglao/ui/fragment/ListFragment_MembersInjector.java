/*
 * Injects a generic ListFragment from two providers, one for its presenter type P and one for its
 * adapter type A. injectMembers first passes the presenter provider to
 * BaseFragmentMembersInjector.injectPresenter and then assigns the adapter field from the adapter
 * provider, while injectAdapter performs only the adapter step.
 */
package com.dortatra.yanglao.ui.fragment;

import com.dortatra.yanglao.mvp.base.BaseContract.Presenter;
import com.dortatra.yanglao.ui.adapter.base.BaseRecyclerAdapter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragmentMembersInjector;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ListFragment_MembersInjector<
        P extends Presenter, A extends BaseRecyclerAdapter>
    implements MembersInjector<ListFragment<P, A>> {
  private final Provider<P> presenterProvider;

  private final Provider<A> adapterProvider;

  /**
   * Neither provider is checked for null here, so a null one surfaces only when injectMembers or
   * injectAdapter calls get on it.
   */
  public ListFragment_MembersInjector(Provider<P> presenterProvider, Provider<A> adapterProvider) {
    this.presenterProvider = presenterProvider;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public void injectMembers(ListFragment<P, A> instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseFragmentMembersInjector.injectPresenter(instance, presenterProvider);

    instance.adapter = adapterProvider.get();
  }

  public static <P extends Presenter, A extends BaseRecyclerAdapter>
    void injectAdapter(ListFragment<P, A> instance, Provider<A> adapterProvider) {
    instance.adapter = adapterProvider.get();
  }
}
