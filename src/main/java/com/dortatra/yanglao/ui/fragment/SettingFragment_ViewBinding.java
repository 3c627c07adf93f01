/*
 * Wires SettingFragment's layout: the top bar is assigned to its field, and four row views
 * (password, logout, declare, service) each get a click listener that forwards the clicked view to
 * onViewClicked. The row views are kept in fields so unbind can detach their listeners and drop
 * every reference to the fragment's views.
 */
package com.dortatra.yanglao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SettingFragment_ViewBinding implements Unbinder {
  private SettingFragment target;

  private View passwordView;

  private View logoutView;

  private View declareView;

  private View serviceView;

  @UiThread
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    View view;
    // The error text names the method, since a missing row id would break the onViewClicked
    // binding rather than a field.
    view = Utils.findRequiredView(source, R.id.ll_setting_password, "method 'onViewClicked'");
    passwordView = view;
    // ButterKnife's DebouncingOnClickListener debounces repeated taps, so a quick double tap on a
    // row reaches onViewClicked once.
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
    view = Utils.findRequiredView(source, R.id.ll_setting_declare, "method 'onViewClicked'");
    declareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_setting_service, "method 'onViewClicked'");
    serviceView = view;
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
    SettingFragment target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;

    // Removing the listeners stops the rows from holding the anonymous listeners, each of which
    // captures the fragment.
    passwordView.setOnClickListener(null);
    passwordView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    declareView.setOnClickListener(null);
    declareView = null;
    serviceView.setOnClickListener(null);
    serviceView = null;
  }
}
