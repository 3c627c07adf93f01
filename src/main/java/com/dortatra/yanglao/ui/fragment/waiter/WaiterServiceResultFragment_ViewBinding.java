/*
 * Binds WaiterServiceResultFragment's layout views to its fields and sends clicks on the home and
 * evaluate views to its single onViewClicked method, which tells them apart by view id. unbind
 * clears the fields and the listeners.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterServiceResultFragment_ViewBinding implements Unbinder {
  private WaiterServiceResultFragment target;

  private View homeView;

  private View evaluateView;

  @UiThread
  public WaiterServiceResultFragment_ViewBinding(final WaiterServiceResultFragment target,
      View source) {
    this.target = target;

    View view;
    // These lookups throw if the id is missing from the layout or the view is not of the named
    // class, so mismatches fail during binding.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.successLl = Utils.findRequiredViewAsType(source, R.id.ll_waiter_service_result_success, "field 'successLl'", LinearLayout.class);
    target.failLl = Utils.findRequiredViewAsType(source, R.id.ll_waiter_service_result_fail, "field 'failLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_waiter_service_result_home, "field 'homeTv' and method 'onViewClicked'");
    target.homeTv = Utils.castView(view, R.id.tv_waiter_service_result_home, "field 'homeTv'", TextView.class);
    // Like evaluateView, this is kept only so that unbind can detach the listener from the exact
    // view it was set on.
    homeView = view;
    // Both listeners debounce, dropping a click that follows another too quickly, so one tap opens
    // one fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_waiter_service_result_evaluate, "field 'evaluateTv' and method 'onViewClicked'");
    target.evaluateTv = Utils.castView(view, R.id.tv_waiter_service_result_evaluate, "field 'evaluateTv'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterServiceResultFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.successLl = null;
    target.failLl = null;
    target.homeTv = null;
    target.evaluateTv = null;

    homeView.setOnClickListener(null);
    homeView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;
  }
}
