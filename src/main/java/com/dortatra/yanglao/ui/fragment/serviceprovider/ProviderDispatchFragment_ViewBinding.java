/*
 * ButterKnife binding for ProviderDispatchFragment: the constructor looks up each annotated view
 * in the inflated layout, writes it into the fragment's fields and wires the continue view's click
 * to onViewClicked. unbind reverses this once, clearing the fields and the click listener so the
 * fragment stops holding views. The fragment can only use these fields between construction and
 * unbind.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProviderDispatchFragment_ViewBinding implements Unbinder {
    private ProviderDispatchFragment target;

    /**
     * Kept here so unbind can remove the click listener after the fragment's continueTv field has
     * been nulled.
     */
    private View continueView;

    @UiThread
    public ProviderDispatchFragment_ViewBinding(final ProviderDispatchFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has another type;
        // the quoted text names the field in that error.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.successLl = Utils.findRequiredViewAsType(source, R.id.ll_provider_dispatch_success, "field 'successLl'", LinearLayout.class);
        target.skuLl = Utils.findRequiredViewAsType(source, R.id.ll_provider_dispatch_sku, "field 'skuLl'", LinearLayout.class);
        target.failLl = Utils.findRequiredViewAsType(source, R.id.ll_provider_dispatch_fail, "field 'failLl'", LinearLayout.class);
        target.skuNameTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_dispatch_sku_name, "field 'skuNameTv'", TextView.class);
        target.skuTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_dispatch_sku_time, "field 'skuTimeTv'", TextView.class);
        target.errTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_dispatch_error, "field 'errTv'", TextView.class);
        target.servicePersonalNameTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_dispatch_name, "field 'servicePersonalNameTv'", TextView.class);
        target.serviceItemNameTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_dispatch_service_name, "field 'serviceItemNameTv'", TextView.class);
        // The continue view is looked up once and serves both as the continueTv field and as the
        // click source, which is why its description names both.
        view = Utils.findRequiredView(source, R.id.tv_provider_dispatch_continue, "field 'continueTv' and method 'onViewClicked'");
        target.continueTv = Utils.castView(view, R.id.tv_provider_dispatch_continue, "field 'continueTv'", TextView.class);
        continueView = view;
        // The debouncing listener ignores taps that come too soon after the previous one, which
        // limits duplicate calls to onViewClicked from a fast double tap.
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
        ProviderDispatchFragment target = this.target;
        // target doubles as the bound flag, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.successLl = null;
        target.skuLl = null;
        target.failLl = null;
        target.skuNameTv = null;
        target.skuTimeTv = null;
        target.errTv = null;
        target.servicePersonalNameTv = null;
        target.serviceItemNameTv = null;
        target.continueTv = null;

        continueView.setOnClickListener(null);
        continueView = null;
    }
}
