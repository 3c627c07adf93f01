/*
 * ButterKnife binding for ProviderOrderDetailFragment. The constructor finds each bound view by id
 * in the inflated source, checks its type and writes it into the fragment's field, then wires the
 * assign and operation controls to onViewClicked. unbind reverses this by nulling the fields and
 * clearing the two listeners, and it may run only once per binding. The ids and types here must
 * match the fragment's annotated fields.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProviderOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which is how a second call is detected.
   */
  private ProviderOrderDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener from the assign control.
   */
  private View assignView;

  /**
   * Kept only so unbind can remove the click listener from the operation control.
   */
  private View operationView;

  @UiThread
  public ProviderOrderDetailFragment_ViewBinding(final ProviderOrderDetailFragment target,
      View source) {
    this.target = target;

    View view;
    // The quoted text appears only in the exception thrown when the id is missing from the layout
    // or the view has another type.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.stateTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_state, "field 'stateTv'", TextView.class);
    target.serviceNameTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_service_name, "field 'serviceNameTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_name, "field 'nameTv'", TextView.class);
    target.priceTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_price, "field 'priceTv'", TextView.class);
    target.specificationTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_specification, "field 'specificationTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_date, "field 'dateTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_time, "field 'timeTv'", TextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_address, "field 'addressTv'", TextView.class);
    target.infoTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_info, "field 'infoTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_remark, "field 'remarkTv'", TextView.class);
    target.noTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_no, "field 'noTv'", TextView.class);
    target.createTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_create_time, "field 'createTimeTv'", TextView.class);
    // Found untyped first because the view is both a field and a click source. castView then
    // checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_provider_order_detail_assign, "field 'assignTv' and method 'onViewClicked'");
    target.assignTv = Utils.castView(view, R.id.tv_provider_order_detail_assign, "field 'assignTv'", TextView.class);
    assignView = view;
    // The debouncing listener drops a quick repeat tap, so a double tap does not start the picker
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.waiterTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_order_detail_waiter, "field 'waiterTv'", TextView.class);
    target.waiterRl = Utils.findRequiredViewAsType(source, R.id.rl_provider_order_detail_waiter, "field 'waiterRl'", RelativeLayout.class);
    // waiterV is declared as a plain View, so no cast is needed.
    target.waiterV = Utils.findRequiredView(source, R.id.v_provider_order_detail_line, "field 'waiterV'");
    target.detailOperationLl = Utils.findRequiredViewAsType(source, R.id.ll_provider_order_detail_operation, "field 'detailOperationLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_provider_order_detail_operation, "field 'operationTv' and method 'onViewClicked'");
    target.operationTv = Utils.castView(view, R.id.tv_provider_order_detail_operation, "field 'operationTv'", TextView.class);
    operationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    ProviderOrderDetailFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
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
    target.noTv = null;
    target.createTimeTv = null;
    target.assignTv = null;
    target.waiterTv = null;
    target.waiterRl = null;
    target.waiterV = null;
    target.detailOperationLl = null;
    target.operationTv = null;

    // Clearing the listeners stops these views from holding on to the fragment through the click
    // callbacks.
    assignView.setOnClickListener(null);
    assignView = null;
    operationView.setOnClickListener(null);
    operationView = null;
  }
}
