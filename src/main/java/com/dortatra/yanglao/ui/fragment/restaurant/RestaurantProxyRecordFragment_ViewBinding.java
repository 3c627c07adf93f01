/*
 * Binds the record fragment's date label and its container on top of the list views bound by
 * ListFragment_ViewBinding, and routes container clicks to onViewClicked. The superclass
 * constructor runs first and binds the shared list views. unbind() clears this class's fields and
 * click listener before handing over to super.unbind().
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.fragment.ListFragment_ViewBinding;

public class RestaurantProxyRecordFragment_ViewBinding extends ListFragment_ViewBinding {
  private RestaurantProxyRecordFragment target;

  /**
   * Kept so unbind() can remove the click listener it set on the container.
   */
  private View rechargeDateView;

  @UiThread
  public RestaurantProxyRecordFragment_ViewBinding(final RestaurantProxyRecordFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ll_proxy_recharge_date, "field 'rechargeDateLl' and method 'onViewClicked'");
    target.rechargeDateLl = Utils.castView(view, R.id.ll_proxy_recharge_date, "field 'rechargeDateLl'", LinearLayout.class);
    rechargeDateView = view;
    // The debouncing listener ignores extra clicks until the current click is handled, so a quick
    // double tap opens only one date picker.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rechargeDateTv = Utils.findRequiredViewAsType(source, R.id.tv_proxy_recharge_date, "field 'rechargeDateTv'", TextView.class);
  }

  @Override
  public void unbind() {
    RestaurantProxyRecordFragment target = this.target;
    // A repeated unbind() throws here, before super.unbind() could run a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rechargeDateLl = null;
    target.rechargeDateTv = null;

    rechargeDateView.setOnClickListener(null);
    rechargeDateView = null;

    // The base class is unbound last, after this class has released its own views.
    super.unbind();
  }
}
