/*
 * Connects RestaurantPayFragment's annotated fields to views in its inflated layout and
 * disconnects them again. The constructor looks up each id in the source view and casts it to the
 * field's type. unbind nulls the same fields so the fragment stops holding the views, and it may
 * run only once.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.widget.numberkeyboard.MyKeyBoardView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantPayFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect a second call.
   */
  private RestaurantPayFragment target;

  @UiThread
  public RestaurantPayFragment_ViewBinding(RestaurantPayFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the message names the field.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.payEt = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_et, "field 'payEt'", EditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
    target.insufficientLl = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_insufficient_ll, "field 'insufficientLl'", LinearLayout.class);
    target.payLl = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_ll, "field 'payLl'", LinearLayout.class);
    target.subsidyTv = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_subsidy_tv, "field 'subsidyTv'", TextView.class);
    target.costTv = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_cost_tv, "field 'costTv'", TextView.class);
    target.loveTv = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_love_tv, "field 'loveTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantPayFragment target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is cleared here, so a new binding must also be
    // cleared in this method.
    target.topBar = null;
    target.payEt = null;
    target.keyboardView = null;
    target.insufficientLl = null;
    target.payLl = null;
    target.subsidyTv = null;
    target.costTv = null;
    target.loveTv = null;
  }
}
