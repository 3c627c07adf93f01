/*
 * Connects the password fragment's annotated fields to views in the inflated layout. Submit-button
 * clicks go to onViewClicked through a debouncing listener, which ignores rapid repeat taps.
 * unbind reverses every step and may run only once. The button reference is kept only so that its
 * listener can be cleared on unbind.
 */
package com.dortatra.yanglao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AlterPasswordFragment_ViewBinding implements Unbinder {
  private AlterPasswordFragment target;

  private View submitButton;

  @UiThread
  public AlterPasswordFragment_ViewBinding(final AlterPasswordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or has the wrong type, so
    // the layout must contain all three views.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    target.mRepeatPasswordEt = Utils.findRequiredViewAsType(source, R.id.repeat_password_et, "field 'mRepeatPasswordEt'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.submit_bn, "method 'onViewClicked'");
    submitButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AlterPasswordFragment target = this.target;
    // A second unbind throws IllegalStateException because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mPasswordEt = null;
    target.mRepeatPasswordEt = null;

    // Clearing the listener drops the anonymous class's reference to the fragment.
    submitButton.setOnClickListener(null);
    submitButton = null;
  }
}
