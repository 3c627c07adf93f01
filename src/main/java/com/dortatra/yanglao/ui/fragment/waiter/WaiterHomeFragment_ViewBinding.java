/*
 * Binds seven fields of WaiterHomeFragment by id and attaches debouncing click listeners to the
 * check button and the order shortcut, both routed to onViewClicked. The order shortcut has no
 * field, so the binding keeps it only in orderView for later cleanup. unbind nulls the fields,
 * detaches both listeners and throws if called again.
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

public class WaiterHomeFragment_ViewBinding implements Unbinder {
  private WaiterHomeFragment target;

  /**
   * Views whose listeners unbind must remove. checkView is the same view that is bound to checkTv.
   */
  private View checkView;

  private View orderView;

  @UiThread
  public WaiterHomeFragment_ViewBinding(final WaiterHomeFragment target, View source) {
    this.target = target;

    View view;
    target.iconRiv = Utils.findRequiredViewAsType(source, R.id.iv_waiter_home_icon, "field 'iconRiv'", QMUIRadiusImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_home_name, "field 'nameTv'", TextView.class);
    target.scoreTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_home_score, "field 'scoreTv'", TextView.class);
    target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_home_company, "field 'companyTv'", TextView.class);
    // A single lookup yields both the checkTv field and the click target.
    view = Utils.findRequiredView(source, R.id.tv_waiter_home_check, "field 'checkTv' and method 'onViewClicked'");
    target.checkTv = Utils.castView(view, R.id.tv_waiter_home_check, "field 'checkTv'", TextView.class);
    checkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.waitingTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_home_waiting_order, "field 'waitingTv'", TextView.class);
    target.doneTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_home_done_order, "field 'doneTv'", TextView.class);
    // Looked up only for its click binding. A missing view still throws, as the field lookups do.
    view = Utils.findRequiredView(source, R.id.tv_waiter_home_order, "method 'onViewClicked'");
    orderView = view;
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
    WaiterHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, which is what makes a repeated unbind fail.
    this.target = null;

    target.iconRiv = null;
    target.nameTv = null;
    target.scoreTv = null;
    target.companyTv = null;
    target.checkTv = null;
    target.waitingTv = null;
    target.doneTv = null;

    // Both listeners are detached so the views no longer hold the fragment after unbind.
    checkView.setOnClickListener(null);
    checkView = null;
    orderView.setOnClickListener(null);
    orderView = null;
  }
}
