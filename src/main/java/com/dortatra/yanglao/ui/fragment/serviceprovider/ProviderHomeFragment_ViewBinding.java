/*
 * ButterKnife binding for ProviderHomeFragment: the constructor fills eleven text view fields from
 * the layout, one of which, orderTv, also routes its clicks to onViewClicked, and unbind clears
 * all of them along with the listener. The fragment may only touch these fields between
 * construction and unbind.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class ProviderHomeFragment_ViewBinding implements Unbinder {
    private ProviderHomeFragment target;

    /**
     * Holds the order view so unbind can detach its listener after orderTv has been nulled.
     */
    private View orderView;

    @UiThread
    public ProviderHomeFragment_ViewBinding(final ProviderHomeFragment target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of another type makes these lookups throw, with the quoted field
        // name in the message, so a layout change fails at binding time rather than later.
        target.companyTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_company, "field 'companyTv'", TextView.class);
        target.serviceTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_service, "field 'serviceTv'", TextView.class);
        target.servicingTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_servicing, "field 'servicingTv'", TextView.class);
        target.finishTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_finish, "field 'finishTv'", TextView.class);
        target.todayTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_today, "field 'todayTv'", TextView.class);
        target.yesterdayTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_yesterday, "field 'yesterdayTv'", TextView.class);
        target.monthTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_month, "field 'monthTv'", TextView.class);
        target.todayIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_today_income, "field 'todayIncomeTv'", TextView.class);
        target.yesterdayIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_yesterday_income, "field 'yesterdayIncomeTv'", TextView.class);
        target.monthIncomeTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_home_month_income, "field 'monthIncomeTv'", TextView.class);
        // One lookup serves both the orderTv field and the click binding; castView then checks
        // that it is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_provider_home_order, "field 'orderTv' and method 'onViewClicked'");
        target.orderTv = Utils.castView(view, R.id.tv_provider_home_order, "field 'orderTv'", TextView.class);
        orderView = view;
        // Debouncing ignores taps that come too close after the previous one, which limits
        // repeated posts of the order event.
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
        ProviderHomeFragment target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.companyTv = null;
        target.serviceTv = null;
        target.servicingTv = null;
        target.finishTv = null;
        target.todayTv = null;
        target.yesterdayTv = null;
        target.monthTv = null;
        target.todayIncomeTv = null;
        target.yesterdayIncomeTv = null;
        target.monthIncomeTv = null;
        target.orderTv = null;

        orderView.setOnClickListener(null);
        orderView = null;
    }
}
