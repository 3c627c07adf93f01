/*
 * Connects the three row views of a label-list holder to its item view, then releases them. The
 * constructor fills the holder's fields from the row, and unbind clears them a single time.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class LabelManageAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LabelManageAdapter.ViewHolder target;

  @UiThread
  public LabelManageAdapter$ViewHolder_ViewBinding(LabelManageAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by its id and casts it to the given class. If the layout lacks
    // that id, or the view has a different type, it throws an exception naming the field.
    target.color = Utils.findRequiredViewAsType(source, R.id.color, "field 'color'", AppCompatImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.labelBg = Utils.findRequiredViewAsType(source, R.id.label_bg, "field 'labelBg'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LabelManageAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws, so a binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.color = null;
    target.name = null;
    target.labelBg = null;
  }
}
