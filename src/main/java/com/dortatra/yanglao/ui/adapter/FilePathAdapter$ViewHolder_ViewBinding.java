/*
 * Binds a FilePathAdapter row holder's arrow image and path text from the row view, failing when
 * either id is missing. unbind nulls both fields and throws if called again.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.dortatra.yanglao.R;

public class FilePathAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilePathAdapter.ViewHolder target;

  @UiThread
  public FilePathAdapter$ViewHolder_ViewBinding(FilePathAdapter.ViewHolder target, View source) {
    this.target = target;

    // The description strings name the field in any missing-view error.
    target.arrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", AppCompatImageView.class);
    target.path = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.path, "field 'path'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilePathAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.path = null;
  }
}
