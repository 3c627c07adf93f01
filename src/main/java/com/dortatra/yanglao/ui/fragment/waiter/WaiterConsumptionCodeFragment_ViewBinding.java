/*
 * Butter Knife binding for WaiterConsumptionCodeFragment. The constructor fills the top bar, code
 * input and submit button fields, and it sends the button's clicks to onViewClicked. unbind nulls
 * those fields and detaches the listener.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterConsumptionCodeFragment_ViewBinding implements Unbinder {
    private WaiterConsumptionCodeFragment target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View submitView;

    @UiThread
    public WaiterConsumptionCodeFragment_ViewBinding(final WaiterConsumptionCodeFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);

        target.codeEt = Utils.findRequiredViewAsType(source, R.id.consumption_code_et, "field 'codeEt'", EditText.class);
        View view;
        // The submit view is both a field and the click target, so it is looked up once and then
        // cast.
        view = Utils.findRequiredView(source,R.id.tv_waiter_consumption_code_submit,"field 'codeSubmitTv' and method 'onViewClicked'");
        target.codeSubmitTv = Utils.castView(view, R.id.tv_waiter_consumption_code_submit, "field 'codeSubmitTv'", TextView.class);
        submitView = view;
        // The debouncing listener drops rapid repeat taps, so one press triggers at most one
        // submit.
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
        WaiterConsumptionCodeFragment target = this.target;
        // Clearing target first makes a second unbind call throw IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.codeEt = null;
        target.codeSubmitTv = null;

        // Detaching the listener stops clicks from reaching the fragment after its fields are
        // cleared.
        submitView.setOnClickListener(null);
        submitView = null;
    }
}
