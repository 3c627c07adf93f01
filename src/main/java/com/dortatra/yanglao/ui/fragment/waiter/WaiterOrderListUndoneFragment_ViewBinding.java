/*
 * Binds WaiterOrderListUndoneFragment's rvList and refreshLayout from the source view at
 * construction, and unbind releases both so the fragment holds no views afterwards.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class WaiterOrderListUndoneFragment_ViewBinding implements Unbinder {
  private WaiterOrderListUndoneFragment target;

  @UiThread
  public WaiterOrderListUndoneFragment_ViewBinding(
      WaiterOrderListUndoneFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws rather than returning null, so both fields are non-null once
    // the constructor returns.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.waiter_order_rv, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterOrderListUndoneFragment target = this.target;
    // A cleared target means unbind already ran; calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
