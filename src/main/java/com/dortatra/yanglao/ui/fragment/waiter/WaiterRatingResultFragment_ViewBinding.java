/*
 * Binds the four display views and the continue text view of WaiterRatingResultFragment, and makes
 * the continue view call onViewClicked through a debouncing listener. unbind nulls all five
 * fields, detaches the listener and releases the target; a second unbind throws.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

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

public class WaiterRatingResultFragment_ViewBinding implements Unbinder {
  private WaiterRatingResultFragment target;

  private View continueView;

  @UiThread
  public WaiterRatingResultFragment_ViewBinding(
      final WaiterRatingResultFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.rating_result_iv, "field 'resultIv'", ImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.rating_result_tv, "field 'resultTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.rating_result_error_tv, "field 'errorTv'", TextView.class);
    View view;
    // continueTv is both a field and a click target, so it is looked up once untyped and then
    // cast, and the same View is kept in continueView for unbind.
    view = Utils.findRequiredView(source, R.id.rating_result_continue_tv, "field 'continueTv' and method 'onViewClicked'");
    target.continueTv = Utils.castView(view, R.id.rating_result_continue_tv, "field 'continueTv'", TextView.class);
    continueView = view;
    // Debouncing means a quick double tap starts only one WaiterFragment.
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
    WaiterRatingResultFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.resultIv = null;
    target.resultTv = null;
    target.errorTv = null;
    target.continueTv = null;

    // Removing the listener drops the view's reference back to target, which the anonymous
    // listener holds.
    continueView.setOnClickListener(null);
    continueView = null;
  }
}
