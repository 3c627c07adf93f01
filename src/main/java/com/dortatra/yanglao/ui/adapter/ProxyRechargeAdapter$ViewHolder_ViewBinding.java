/*
 * Connects the name, time, amount and result text views of a recharge-record row holder to its
 * item view, then releases them. The constructor fills all four fields, and unbind nulls them
 * once.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class ProxyRechargeAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProxyRechargeAdapter.ViewHolder target;

  @UiThread
  public ProxyRechargeAdapter$ViewHolder_ViewBinding(ProxyRechargeAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of the four views is found by id and cast to TextView. If the layout lacks an id or the
    // type differs, an exception names the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_recharge_name, "field 'nameTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_recharge_time, "field 'timeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_recharge_money, "field 'moneyTv'", TextView.class);
    target.resultTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_recharge_result, "field 'resultTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxyRechargeAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws, so bindings are cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.timeTv = null;
    target.moneyTv = null;
    target.resultTv = null;
  }
}
