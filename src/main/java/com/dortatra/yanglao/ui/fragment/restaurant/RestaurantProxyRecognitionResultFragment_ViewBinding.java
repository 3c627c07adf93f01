/*
 * Binds the recognition-result fragment's views from the root view and routes clicks on the bottom
 * text view to onViewClicked. That view is looked up once and serves both as a field and as the
 * click source, so its reference is kept to detach the listener in unbind(). Every lookup is
 * required and throws if the id is missing or the type does not match.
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

public class RestaurantProxyRecognitionResultFragment_ViewBinding implements Unbinder {
  private RestaurantProxyRecognitionResultFragment target;

  /**
   * Holds the clickable view so unbind() can remove its listener after the fragment's fields are
   * cleared.
   */
  private View repastView;

  @UiThread
  public RestaurantProxyRecognitionResultFragment_ViewBinding(
      final RestaurantProxyRecognitionResultFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.recognition_proxy_result_iv, "field 'iconIv'", QMUIRadiusImageView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.recognition_proxy_result_tv, "field 'resultTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.recognition_proxy_result_tip_tv, "field 'tipTv'", TextView.class);
    View view;
    // A plain lookup followed by castView is used because the same view backs both the repastTv
    // field and the onViewClicked binding.
    view = Utils.findRequiredView(source, R.id.recognition_proxy_result_repast_tv, "field 'repastTv' and method 'onViewClicked'");
    target.repastTv = Utils.castView(view, R.id.recognition_proxy_result_repast_tv, "field 'repastTv'", TextView.class);
    repastView = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks until the current click has
    // been handled, so a double tap starts only one navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recognitionResultLl = Utils.findRequiredViewAsType(source, R.id.proxy_recognition_result_ll, "field 'recognitionResultLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantProxyRecognitionResultFragment target = this.target;
    // Clearing target before the fields makes a repeated unbind() throw instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.iconIv = null;
    target.resultTv = null;
    target.tipTv = null;
    target.repastTv = null;
    target.recognitionResultLl = null;

    // The listener is removed so that the detached view no longer holds the binding and, through
    // it, the fragment.
    repastView.setOnClickListener(null);
    repastView = null;
  }
}
