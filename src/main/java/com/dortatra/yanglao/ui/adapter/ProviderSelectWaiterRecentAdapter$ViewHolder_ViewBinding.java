/*
 * Connects the index, name and select views of a recent-personnel row holder to its item view,
 * then clears them. The constructor assigns the fields, and unbind releases them once.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class ProviderSelectWaiterRecentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ProviderSelectWaiterRecentAdapter.ViewHolder target;

  @UiThread
  public ProviderSelectWaiterRecentAdapter$ViewHolder_ViewBinding(
      ProviderSelectWaiterRecentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Views are looked up by id and cast to TextView. A missing id or a type mismatch throws an
    // exception naming the field.
    target.indexTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_waiter_index, "field 'indexTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_waiter_name, "field 'nameTv'", TextView.class);
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.tv_provider_waiter_select, "field 'selectTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProviderSelectWaiterRecentAdapter.ViewHolder target = this.target;
    // Once target is null, another unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indexTv = null;
    target.nameTv = null;
    target.selectTv = null;
  }
}
