/*
 * Fills the top bar, tab segment and pager fields of ProviderSelectWaiterFragment from the
 * inflated layout, and unbind sets them back to null. Each lookup throws if its id is missing or
 * the view has another type, so the layout must declare topbar, tabSegment and
 * vp_provider_select_waiter.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class ProviderSelectWaiterFragment_ViewBinding implements Unbinder {
    private ProviderSelectWaiterFragment target;

    @UiThread
    public ProviderSelectWaiterFragment_ViewBinding(ProviderSelectWaiterFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_provider_select_waiter, "field 'mViewPager'", QMUIViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderSelectWaiterFragment target = this.target;
        // Calling unbind twice throws, since target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.mTabSegment = null;
        target.mViewPager = null;
    }
}
