/*
 * Connects a person-search row holder's name, ID number and select button to its item view, then
 * releases them. The constructor fills the fields, and unbind clears them once.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class ProxySearchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProxySearchAdapter.ViewHolder target;

  @UiThread
  public ProxySearchAdapter$ViewHolder_ViewBinding(ProxySearchAdapter.ViewHolder target, View source) {
    this.target = target;

    // Views are looked up by id and cast to TextView, and a missing or mistyped view throws an
    // exception naming the field.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_search_name, "field 'nameTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_search_select, "field 'selectTv'", TextView.class);
    target.idCardTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_search_idCard, "field 'idCardTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProxySearchAdapter.ViewHolder target = this.target;
    // A repeated unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.selectTv = null;
    target.idCardTv = null;
  }
}
