/*
 * Binds the search fragment's top bar on top of the list views bound by ListFragment_ViewBinding,
 * and clears it in unbind() before the base class is unbound.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.fragment.ListFragment_ViewBinding;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantProxySearchFragment_ViewBinding extends ListFragment_ViewBinding {
  private RestaurantProxySearchFragment target;

  @UiThread
  public RestaurantProxySearchFragment_ViewBinding(RestaurantProxySearchFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
  }

  @Override
  public void unbind() {
    RestaurantProxySearchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the top bar is cleared here; super.unbind() releases the list views bound by the base
    // class.
    target.topBar = null;

    super.unbind();
  }
}
