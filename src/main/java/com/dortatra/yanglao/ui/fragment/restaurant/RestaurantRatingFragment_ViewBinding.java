/*
 * Connects a RestaurantRatingFragment to its inflated layout. The constructor finds each view by
 * id, casts it and stores it in a field of the fragment, and it routes taps on the submit view to
 * onViewClicked. unbind reverses this once, nulling those fields and the click listener so the
 * views no longer refer back to the fragment. The target field also marks whether unbind has
 * already run.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.widget.ratingbar.MaterialRatingBar;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantRatingFragment_ViewBinding implements Unbinder {
    private RestaurantRatingFragment target;

    /**
     * Kept only so that unbind can remove the listener, because the submit view has no field in
     * the fragment.
     */
    private View submitView;

    @UiThread
    public RestaurantRatingFragment_ViewBinding(final RestaurantRatingFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup throws when the id is missing or the view has another type, and the quoted
        // text names the field in the error message.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_rating_name, "field 'nameTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_rating_time, "field 'timeTv'", TextView.class);
        target.evaluationEt = Utils.findRequiredViewAsType(source, R.id.et_restaurant_rating_evaluation, "field 'evaluationEt'", EditText.class);
        target.ratingBar = Utils.findRequiredViewAsType(source, R.id.restaurant_rating_rb, "field 'ratingBar'", MaterialRatingBar.class);
        target.commentFl = Utils.findRequiredViewAsType(source, R.id.rating_fl, "field 'commentFl'", QMUIFloatLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_restaurant_rating_submit, "method 'onViewClicked'");
        submitView = view;
        // The debouncing listener drops a tap that comes right after another, so a double tap does
        // not call onViewClicked, and so submitComment, twice.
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
        RestaurantRatingFragment target = this.target;
        // A second call to unbind throws here, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.nameTv = null;
        target.timeTv = null;
        target.evaluationEt = null;
        target.ratingBar = null;
        target.commentFl = null;

        // The anonymous listener holds the fragment through the final target parameter, so
        // removing it releases that reference.
        submitView.setOnClickListener(null);
        submitView = null;

    }
}
