/*
 * Binds WaiterServiceFragment's layout views to its fields and routes clicks on the submit view to
 * onViewClicked; unbind clears all of it, and only once.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterServiceFragment_ViewBinding implements Unbinder {
  private WaiterServiceFragment target;

  private View submitView;

  @UiThread
  public WaiterServiceFragment_ViewBinding(final WaiterServiceFragment target, View source) {
    this.target = target;

    View view;
    // These lookups throw when an id is absent, or when a typed lookup finds a view of another
    // class, so a layout mismatch fails at bind time.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_waiter_service_icon, "field 'iconIv'", QMUIRadiusImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_service_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_service_time, "field 'timeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_waiter_service_submit, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.tv_waiter_service_submit, "field 'submitTv'", TextView.class);
    // This is held only so that unbind can remove the listener from the same view.
    submitView = view;
    // DebouncingOnClickListener drops clicks that follow another too quickly, so a quick double
    // tap sends one submit.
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
    WaiterServiceFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.iconIv = null;
    target.nameTv = null;
    target.timeTv = null;
    target.submitTv = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
