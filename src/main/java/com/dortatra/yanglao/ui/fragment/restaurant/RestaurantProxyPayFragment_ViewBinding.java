/*
 * Connects RestaurantProxyPayFragment to its inflated layout. The constructor finds each view the
 * fragment's fields need and stores it in that field. It also attaches debounced click listeners
 * on the two recharge buttons, which call the fragment's onViewClicked. unbind clears the fields
 * and listeners and may run only once per binding.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.widget.numberkeyboard.MyKeyBoardView;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantProxyPayFragment_ViewBinding implements Unbinder {
  private RestaurantProxyPayFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners after the fragment's
   * fields are cleared.
   */
  private View viewRechargeAlipay;

  private View viewRecharge;

  /**
   * findRequiredViewAsType throws if a view is missing or has the wrong type, and its error names
   * the field given in the description string. This lets a layout mismatch fail during binding
   * rather than later.
   */
  @UiThread
  public RestaurantProxyPayFragment_ViewBinding(final RestaurantProxyPayFragment target,
      View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.payEt = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_et, "field 'payEt'", EditText.class);
    target.payOldTextView = Utils.findRequiredViewAsType(source, R.id.restaurant_pay_old_tv, "field 'payOldTextView'", TextView.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, R.id.keyboard_view, "field 'keyboardView'", MyKeyBoardView.class);
    target.radioButton30 = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_pay_30, "field 'radioButton30'", RadioButton.class);
    target.radioButton50 = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_pay_50, "field 'radioButton50'", RadioButton.class);
    target.radioButton100 = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_pay_100, "field 'radioButton100'", RadioButton.class);
    target.radioButton200 = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_pay_200, "field 'radioButton200'", RadioButton.class);
    target.radioButton300 = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_pay_300, "field 'radioButton300'", RadioButton.class);
    target.radioButton500 = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_pay_500, "field 'radioButton500'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_restaurant_proxy_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not send two
    // recharge requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restaurant_proxy_recharge_alipay, "method 'onViewClicked'");
    viewRechargeAlipay = view;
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
    RestaurantProxyPayFragment target = this.target;
    // The target is cleared first, so a second call to unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.payEt = null;
    target.payOldTextView = null;
    target.keyboardView = null;
    target.radioButton30 = null;
    target.radioButton50 = null;
    target.radioButton100 = null;
    target.radioButton200 = null;
    target.radioButton300 = null;
    target.radioButton500 = null;

    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewRechargeAlipay.setOnClickListener(null);
    viewRechargeAlipay = null;
  }
}
