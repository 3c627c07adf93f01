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
 * Binds the refresh layout and list view from the inflated view. unbind clears them again.
 */
public class ProviderOrderListUndoFragment_ViewBinding implements Unbinder {
    private ProviderOrderListUndoFragment target;

    @UiThread
    public ProviderOrderListUndoFragment_ViewBinding(ProviderOrderListUndoFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so the
        // layout must contain both views.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.provider_order_rv, "field 'rvList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderOrderListUndoFragment target = this.target;
        // A second unbind throws instead of being ignored. The binding drops its target reference
        // before it clears the fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rvList = null;
    }
}
