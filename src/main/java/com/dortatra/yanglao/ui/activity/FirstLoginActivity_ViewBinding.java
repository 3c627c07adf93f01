/*
 * Connects FirstLoginActivity to its layout: the constructor fills the two password fields and
 * routes submit-button clicks to onViewClicked, and unbind undoes both.
 */
package com.dortatra.yanglao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class FirstLoginActivity_ViewBinding implements Unbinder {
  private FirstLoginActivity target;

  private View submitBnView;

  @UiThread
  public FirstLoginActivity_ViewBinding(final FirstLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is of another class, so the
    // layout must contain both EditTexts.
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mRepeatPasswordEt = Utils.findRequiredViewAsType(source, R.id.repeat_password_et, "field 'mRepeatPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit_bn, "method 'onViewClicked'");
    // The button is kept only so that unbind can detach its listener.
    submitBnView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not submit twice.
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
    FirstLoginActivity target = this.target;
    // A second unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordEt = null;
    target.mRepeatPasswordEt = null;

    submitBnView.setOnClickListener(null);
    submitBnView = null;
  }
}
