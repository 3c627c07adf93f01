/*
 * ButterKnife binding for ProviderFragment that fills the pager and tab segment fields from the
 * inflated layout, throwing if either id is missing or has the wrong type, and clears both again
 * on unbind.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class ProviderFragment_ViewBinding implements Unbinder {
    private ProviderFragment target;

    @UiThread
    public ProviderFragment_ViewBinding(ProviderFragment target, View source) {
        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'mViewPager'", QMUIViewPager.class);
        target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabSegment'", QMUITabSegment.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProviderFragment target = this.target;
        // Unbinding twice throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mTabSegment = null;
    }
}
