/*
 * Butter Knife binding for RestaurantRecordFragment. The constructor finds four required views in
 * the inflated source, stores them in the fragment, and sends clicks on the time row to
 * onViewClicked. unbind undoes both steps and can run only once.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RestaurantRecordFragment_ViewBinding implements Unbinder {
  private RestaurantRecordFragment target;

  /**
   * Kept so that unbind can remove the click listener set on this view.
   */
  private View recordTimeView;

  @UiThread
  public RestaurantRecordFragment_ViewBinding(final RestaurantRecordFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, so the layout and
    // the field types must agree.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.restaurant_record_rv, "field 'rvList'", RecyclerView.class);
    target.headTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_record_time, "field 'headTimeTv'", TextView.class);
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.tv_record_money, "field 'moneyTv'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_record_time, "method 'onViewClicked'");
    recordTimeView = view;
    // DebouncingOnClickListener drops clicks that follow too quickly, so rapid taps open only one
    // picker.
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
    RestaurantRecordFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvList = null;
    target.headTimeTv = null;
    target.moneyTv = null;

    recordTimeView.setOnClickListener(null);
    recordTimeView = null;
  }
}
