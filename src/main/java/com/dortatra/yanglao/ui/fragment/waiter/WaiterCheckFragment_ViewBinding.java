/*
 * Butter Knife binding for WaiterCheckFragment. The constructor fills the top bar, list, name, day
 * and submit fields from the inflated view, and it routes clicks on the submit button and the time
 * row to onViewClicked. unbind nulls the fields and detaches both listeners.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterCheckFragment_ViewBinding implements Unbinder {
    private WaiterCheckFragment target;

    /**
     * Kept only so unbind can remove the click listeners it installed.
     */
    private View submitView;
    private View timeView;

    @UiThread
    public WaiterCheckFragment_ViewBinding(final WaiterCheckFragment target, View source) {
        this.target = target;

        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.iv_waiter_check_name, "field 'nameTv'", TextView.class);
        target.dayTv = Utils.findRequiredViewAsType(source, R.id.iv_waiter_check_day, "field 'dayTv'", TextView.class);

        View view;
        // One lookup serves both as the submitTv field and as a click target.
        view = Utils.findRequiredView(source,R.id.iv_waiter_check_submit,"field 'submitTv' and method 'onViewClicked'");
        target.submitTv = Utils.castView(view, R.id.iv_waiter_check_submit, "field 'submitTv'", TextView.class);
        submitView = view;
        // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap sends at most
        // one submit.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // The time row has no field, only a click handler, so it is found without a cast.
        view = Utils.findRequiredView(source,R.id.ll_waiter_check_time,"method 'onViewClicked'");
        timeView = view;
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
        WaiterCheckFragment target = this.target;
        // Clearing target first makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.recyclerView = null;

        target.nameTv = null;
        target.dayTv = null;
        target.submitTv = null;

        // Listeners are detached before the references are dropped, so later clicks cannot reach
        // the unbound fragment.
        submitView.setOnClickListener(null);
        submitView = null;

        timeView.setOnClickListener(null);
        timeView = null;
    }
}
