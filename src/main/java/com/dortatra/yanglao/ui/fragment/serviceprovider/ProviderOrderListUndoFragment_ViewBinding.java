package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

/**
 * Binds the refresh layout and the list view. Both are required, so a layout missing either id,
 * or holding it on a view of another type, fails at bind time.
 */
public class ProviderOrderListUndoFragment_ViewBinding implements Unbinder {
  private ProviderOrderListUndoFragment target;

  @UiThread
  public ProviderOrderListUndoFragment_ViewBinding(ProviderOrderListUndoFragment target,
      View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.provider_order_rv, "field 'rvList'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderOrderListUndoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws rather than repeating.
    this.target = null;

    target.refreshLayout = null;
    target.rvList = null;
  }
}
