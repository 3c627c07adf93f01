/*
 * Binds the RecyclerView and SwipeRefreshLayout found under the source view onto the target
 * fragment's rvList and refreshLayout fields, and unbind clears them again; unbind may run only
 * once per binding.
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

public class WaiterOrderListDoneFragment_ViewBinding implements Unbinder {
  private WaiterOrderListDoneFragment target;

  @UiThread
  public WaiterOrderListDoneFragment_ViewBinding(WaiterOrderListDoneFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, with the quoted field
    // name in the message.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.waiter_order_rv, "field 'rvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterOrderListDoneFragment target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
    target.refreshLayout = null;
  }
}
