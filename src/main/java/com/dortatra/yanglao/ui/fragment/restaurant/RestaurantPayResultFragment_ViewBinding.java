/*
 * Connects RestaurantPayResultFragment's annotated fields to views in its layout and routes taps
 * on the back label to onViewClicked. The constructor looks up each required id, failing if one is
 * absent or has another type. unbind clears the fields, detaches the click listener and may run
 * only once.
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

public class RestaurantPayResultFragment_ViewBinding implements Unbinder {
  private RestaurantPayResultFragment target;

  /**
   * Kept so that unbind can remove the click listener it installed.
   */
  private View payResultBackView;

  @UiThread
  public RestaurantPayResultFragment_ViewBinding(final RestaurantPayResultFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.resultIv = Utils.findRequiredViewAsType(source, R.id.pay_result_iv, "field 'resultIv'", ImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.pay_result_tv, "field 'resultTv'", TextView.class);
    target.errorTv = Utils.findRequiredViewAsType(source, R.id.pay_result_error_tv, "field 'errorTv'", TextView.class);
    // Only a View is needed here, because the id is used for its click and is never stored on the
    // fragment.
    view = Utils.findRequiredView(source, R.id.pay_result_back_tv, "method 'onViewClicked'");
    payResultBackView = view;
    // The debouncing listener guards against rapid repeat taps, so a double tap does not start the
    // home fragment twice.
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
    RestaurantPayResultFragment target = this.target;
    // Calling unbind twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.resultIv = null;
    target.resultTv = null;
    target.errorTv = null;

    // The listener holds the fragment, so removing it lets the fragment be freed even if the view
    // lives on.
    payResultBackView.setOnClickListener(null);
    payResultBackView = null;
  }
}
