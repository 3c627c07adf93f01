/*
 * Binds the seven views of the recognition result fragment by id into its fields and forwards
 * debounced taps on the repast view to onViewClicked. unbind may run only once, and it clears the
 * same fields and removes that listener.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantRecognitionResultFragment_ViewBinding implements Unbinder {
    private RestaurantRecognitionResultFragment target;

    /**
     * Held only so that unbind can remove the click listener from the repast view.
     */
    private View repastView;

    @UiThread
    public RestaurantRecognitionResultFragment_ViewBinding(final RestaurantRecognitionResultFragment target, View source) {
        this.target = target;

        View view;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
        target.iconIv = Utils.findRequiredViewAsType(source, R.id.recognition_result_iv, "field 'iconIv'", QMUIRadiusImageView.class);
        target.resultTv = Utils.findRequiredViewAsType(source, R.id.recognition_result_tv, "field 'resultTv'", TextView.class);
        target.resultNoteTv = Utils.findRequiredViewAsType(source, R.id.recognition_result_note_tv, "field 'resultNoteTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.recognition_result_tip_tv, "field 'tipTv'", TextView.class);
        // One lookup serves both the repastTv field and the click target. castView checks that the
        // view is a TextView and throws with the quoted field name if it is not.
        view = Utils.findRequiredView(source, R.id.recognition_result_repast_tv, "field 'repastTv' and method 'onViewClicked'");
        target.repastTv = Utils.castView(view, R.id.recognition_result_repast_tv, "field 'repastTv'", TextView.class);
        repastView = view;
        // Debouncing drops a second tap that follows at once, so a double tap cannot open the
        // payment screen twice or pop the back stack twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This view is bound after the listener is set. The order of the lookups does not matter,
        // because none of them uses another.
        target.recognitionResultLl = Utils.findRequiredViewAsType(source, R.id.recognition_result_ll, "field 'recognitionResultLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RestaurantRecognitionResultFragment target = this.target;
        // A second call throws, because target is null after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topBar = null;
        target.iconIv = null;
        target.resultTv = null;
        target.resultNoteTv = null;
        target.tipTv = null;
        target.repastTv = null;
        target.recognitionResultLl = null;

        // Without this step, the listener would keep the fragment reachable through the final
        // target parameter.
        repastView.setOnClickListener(null);
        repastView = null;

    }
}
