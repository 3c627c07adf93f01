/*
 * Attaches the top bar field and routes clicks on the password and logout rows to
 * WaiterOwnFragment.onViewClicked through debouncing listeners. The row views are kept in fields
 * so unbind can remove their listeners and drop all references.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterOwnFragment_ViewBinding implements Unbinder {
  private WaiterOwnFragment target;

  private View passwordView;

  private View logoutView;

  @UiThread
  public WaiterOwnFragment_ViewBinding(final WaiterOwnFragment target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    View view;
    // The row is only needed for its click, so findRequiredView is used without a type cast; it
    // still throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.ll_setting_password, "method 'onViewClicked'");
    passwordView = view;
    // DebouncingOnClickListener drops clicks that arrive while a previous click is still being
    // debounced, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_logout, "method 'onViewClicked'");
    logoutView = view;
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
    WaiterOwnFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    passwordView.setOnClickListener(null);
    passwordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
  }
}
