/*
 * Assigns OlderFragment's webview and topbar fields from the views in source and sets them back to
 * null on unbind. findRequiredViewAsType throws when a view is missing or has another type.
 */
package com.dortatra.yanglao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class OlderFragment_ViewBinding implements Unbinder {
  private OlderFragment target;

  @UiThread
  public OlderFragment_ViewBinding(OlderFragment target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OlderFragment target = this.target;
    // target is nulled after the first unbind, so a second call throws here instead of clearing
    // the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.topBar = null;
  }
}
