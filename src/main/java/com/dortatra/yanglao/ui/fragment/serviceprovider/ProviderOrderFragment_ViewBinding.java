/*
 * ButterKnife binding for ProviderOrderFragment. The constructor finds the top bar, tab segment
 * and view pager by id in the inflated view, checks their types and stores them in the fragment's
 * fields. unbind nulls those fields again.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class ProviderOrderFragment_ViewBinding implements Unbinder {
  private ProviderOrderFragment target;

  @UiThread
  public ProviderOrderFragment_ViewBinding(ProviderOrderFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_provider_order, "field 'mViewPager'", QMUIViewPager.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    ProviderOrderFragment target = this.target;
    // target becomes null on the first unbind, so this guard turns a repeated call into an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
