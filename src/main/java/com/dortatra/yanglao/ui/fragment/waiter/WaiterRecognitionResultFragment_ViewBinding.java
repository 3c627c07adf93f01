/*
 * Assigns each view field of the recognition-result fragment from the inflated layout and sends
 * submit clicks to its onViewClicked. unbind undoes both, so the fragment holds no views after its
 * layout is torn down.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterRecognitionResultFragment_ViewBinding implements Unbinder {
  private WaiterRecognitionResultFragment target;

  /**
   * Kept so that unbind can detach the click listener after the fragment's field has been cleared.
   */
  private View submitView;

  @UiThread
  public WaiterRecognitionResultFragment_ViewBinding(final WaiterRecognitionResultFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or has another type, so a
    // layout change shows up when binding.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iv_recognition_result, "field 'iconIv'", QMUIRadiusImageView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.tv_recognition_result_err, "field 'errorTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_recognition_result_name, "field 'nameTv'", TextView.class);
    target.noteTv = Utils.findRequiredViewAsType(source, R.id.tv_recognition_result_note, "field 'noteTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_recognition_result_tip, "field 'tipTv'", TextView.class);
    // The submit view is looked up once and used both for the field and as the click source.
    view = Utils.findRequiredView(source, R.id.tv_recognition_result_submit, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.tv_recognition_result_submit, "field 'submitTv'", TextView.class);
    submitView = view;
    // The debouncing listener ignores repeat taps that arrive in quick succession, so one tap
    // sends at most one request.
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
    WaiterRecognitionResultFragment target = this.target;
    // A second unbind call fails here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so the binding no longer holds the fragment.
    this.target = null;

    target.topBar = null;
    target.iconIv = null;
    target.errorTv = null;
    target.nameTv = null;
    target.noteTv = null;
    target.tipTv = null;
    target.submitTv = null;

    // Removing the listener also drops the anonymous class's reference to the fragment.
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
