/*
 * Binds the views of RestaurantRatingResultFragment by id into its fields and sends debounced taps
 * on the continue view to onViewClicked. unbind clears those fields and the listener, and it may
 * run only once.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantRatingResultFragment_ViewBinding implements Unbinder {
    private RestaurantRatingResultFragment target;

    private View continueView;

    @UiThread
    public RestaurantRatingResultFragment_ViewBinding(final RestaurantRatingResultFragment target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.resultIv = Utils.findRequiredViewAsType(source, R.id.rating_result_iv, "field 'resultIv'", ImageView.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.rating_result_tv, "field 'resultTv'", TextView.class);
        target.errorTv = Utils.findRequiredViewAsType(source, R.id.rating_result_error_tv, "field 'errorTv'", TextView.class);
        // The continue view is both a field and a click target. It is found once, then cast to
        // TextView for the field and kept in continueView for unbind.
        view = Utils.findRequiredView(source, R.id.rating_result_continue_tv, "field 'continueTv' and method 'onViewClicked'");
        target.continueTv = Utils.castView(view, R.id.rating_result_continue_tv, "field 'continueTv'", TextView.class);
        continueView = view;
        // Debouncing drops a tap that follows another at once, so a double tap pops the back stack
        // only once.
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
        RestaurantRatingResultFragment target = this.target;
        // Calling unbind twice throws, because target is cleared below on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.resultIv = null;
        target.resultTv = null;
        target.errorTv = null;
        target.continueTv = null;

        // Clearing the listener ends the hold that the anonymous listener keeps on the fragment.
        continueView.setOnClickListener(null);
        continueView = null;

    }
}
