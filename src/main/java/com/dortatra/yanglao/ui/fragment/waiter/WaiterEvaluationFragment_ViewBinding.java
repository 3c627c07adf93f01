/*
 * Binds WaiterEvaluationFragment's views by id from the root view passed to the constructor. Each
 * lookup throws when the view is missing or has another type. Submit clicks go through a
 * debouncing listener to onViewClicked. unbind nulls every bound field and detaches that listener,
 * and throws IllegalStateException if it is called a second time.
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
import com.dortatra.yanglao.ui.widget.ratingbar.MaterialRatingBar;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterEvaluationFragment_ViewBinding implements Unbinder {
  private WaiterEvaluationFragment target;

  /**
   * Kept so that unbind can remove the click listener from the submit view.
   */
  private View submitView;

  @UiThread
  public WaiterEvaluationFragment_ViewBinding(final WaiterEvaluationFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_rating_name, "field 'nameTv'", TextView.class);
    // One lookup serves both the submitTv field and the click binding, which is why its
    // description names both.
    view = Utils.findRequiredView(source, R.id.tv_waiter_result_submit, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.tv_waiter_result_submit, "field 'submitTv'", TextView.class);
    submitView = view;
    // DebouncingOnClickListener ignores extra clicks that arrive in quick succession, so one tap
    // does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.evaluationEt = Utils.findRequiredViewAsType(source, R.id.et_waiter_rating_evaluation, "field 'evaluationEt'", EditText.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rb_waiter_rating, "field 'ratingBar'", MaterialRatingBar.class);
    target.commentFl = Utils.findRequiredViewAsType(source, R.id.rating_fl, "field 'commentFl'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterEvaluationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes a second unbind throw.
    this.target = null;

    target.topBar = null;
    target.nameTv = null;
    target.submitTv = null;
    target.evaluationEt = null;
    target.ratingBar = null;
    target.commentFl = null;

    submitView.setOnClickListener(null);
    submitView = null;
  }
}
