/*
 * Binds the recharge fragment's top bar, tab segment and view pager from the root view into the
 * fragment's fields, and clears them again in unbind(). Utils.findRequiredViewAsType throws if an
 * id is missing or has the wrong type, so the layout must contain all three views.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class RestaurantProxyRechargeFragment_ViewBinding implements Unbinder {
  private RestaurantProxyRechargeFragment target;

  @UiThread
  public RestaurantProxyRechargeFragment_ViewBinding(RestaurantProxyRechargeFragment target,
      View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.mTabSegment = Utils.findRequiredViewAsType(source, R.id.tabSegment, "field 'mTabSegment'", QMUITabSegment.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.vp_proxy_recharge, "field 'mViewPager'", QMUIViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantProxyRechargeFragment target = this.target;
    // The first unbind() sets target to null before clearing the fields, so a second call fails
    // here and does not run silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mTabSegment = null;
    target.mViewPager = null;
  }
}
