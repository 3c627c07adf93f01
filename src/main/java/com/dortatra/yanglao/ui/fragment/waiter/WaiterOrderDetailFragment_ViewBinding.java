/*
 * Connects WaiterOrderDetailFragment's annotated fields to the views of its layout and routes
 * clicks on the face label to onViewClicked. The constructor looks up each required view by id and
 * assigns it to the target, then attaches a click listener. unbind reverses this by clearing every
 * field and removing the listener. It can be unbound only once.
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
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind; null marks the bindings as cleared.
   */
  private WaiterOrderDetailFragment target;

  /**
   * Held so unbind can detach the click listener from the same view.
   */
  private View faceView;

  @UiThread
  public WaiterOrderDetailFragment_ViewBinding(final WaiterOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_state, "field 'stateTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_service_name, "field 'serviceNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_price, "field 'priceTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_specification, "field 'specificationTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_date, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_time, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_address, "field 'addressTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_info, "field 'infoTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_remark, "field 'remarkTv'", TextView.class);
    target.waiterTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_waiter, "field 'waiterTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_no, "field 'noTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_create_time, "field 'createTimeTv'", TextView.class);
    target.cancelTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_cancel, "field 'cancelTv'", TextView.class);
    target.alterDateTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_order_detail_alter_date, "field 'alterDateTv'", TextView.class);
    // Looked up once and then cast, so the same view serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.tv_waiter_order_detail_face, "field 'faceTv' and method 'onViewClicked'");
    target.faceTv = Utils.castView(view, R.id.tv_waiter_order_detail_face, "field 'faceTv'", TextView.class);
    faceView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null.
   */
  @Override
  @CallSuper
  public void unbind() {
    WaiterOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.stateTv = null;
    target.serviceNameTv = null;
    target.nameTv = null;
    target.priceTv = null;
    target.specificationTv = null;
    target.dateTv = null;
    target.timeTv = null;
    target.addressTv = null;
    target.infoTv = null;
    target.remarkTv = null;
    target.waiterTv = null;
    target.noTv = null;
    target.createTimeTv = null;
    target.cancelTv = null;
    target.alterDateTv = null;
    target.faceTv = null;

    // Removing the listener stops the released view from calling back into the fragment.
    faceView.setOnClickListener(null);
    faceView = null;
  }
}
