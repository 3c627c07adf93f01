/*
 * Connects a language row holder's name text, selection flag and color dot to its item view, then
 * releases them. The constructor assigns the fields, and unbind nulls them a single time.
 */
package com.dortatra.yanglao.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class LanguagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LanguagesAdapter.ViewHolder target;

  @UiThread
  public LanguagesAdapter$ViewHolder_ViewBinding(LanguagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each view is looked up by id and cast to the requested class. A missing id or a wrong type
    // throws an exception that names the field.
    target.languageName = Utils.findRequiredViewAsType(source, R.id.language_name, "field 'languageName'", TextView.class);
    target.selectedFlag = Utils.findRequiredViewAsType(source, R.id.selected_flag, "field 'selectedFlag'", AppCompatImageView.class);
    target.languageColor = Utils.findRequiredViewAsType(source, R.id.language_color, "field 'languageColor'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LanguagesAdapter.ViewHolder target = this.target;
    // After the first unbind, target is null, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.languageName = null;
    target.selectedFlag = null;
    target.languageColor = null;
  }
}
