/*
 * Finds the list's RecyclerView and SwipeRefreshLayout in the inflated layout and assigns them to
 * WaiterOrderListFragment's fields; unbind nulls those fields and the stored target.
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

public class WaiterOrderListFragment_ViewBinding implements Unbinder {
  private WaiterOrderListFragment target;

  @UiThread
  public WaiterOrderListFragment_ViewBinding(WaiterOrderListFragment target,
      View source) {
    this.target = target;

    // A missing id or wrong view class makes the lookup throw, naming the field in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.waiter_order_rv, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterOrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
