/*
 * ButterKnife binding for RestaurantHomeFragment. The constructor finds five views by id and
 * assigns them to the fragment's fields. It gives six clickable views debouncing listeners that
 * all forward to onViewClicked. It keeps those six views so that unbind, called from
 * BaseFragment.onDestroyView, can remove the listeners and clear the fragment's fields.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class RestaurantHomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private RestaurantHomeFragment target;

  /**
   * Kept only so unbind can remove each listener.
   */
  private View btn01View;
  private View btn02View;
  private View btn03View;
  private View btn04View;
  private View faceView;
  private View settingView;

  @UiThread
  public RestaurantHomeFragment_ViewBinding(RestaurantHomeFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView. The quoted text names the field
    // in that error.
    target.receptionTv = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_home_reception,
    "field 'receptionTv'", TextView.class);
    target.incomeTv = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_home_income,
        "field 'incomeTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_home_name,
        "field 'nameTv'", TextView.class);
    target.receptionLl = Utils.findRequiredViewAsType(source, R.id.ll_restaurant_home_reception,
        "field 'receptionLl'", LinearLayout.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_home_tip,
        "field 'tipTv'", TextView.class);

    // One local is reused for each clickable view before it is stored in its own field.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_restaurant_home_01, "method 'onViewClicked'");
    btn01View = view;
    // The debouncing listener ignores rapid repeat taps, so one quick double tap doesn't start two
    // fragments.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restaurant_home_02, "method 'onViewClicked'");
    btn02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restaurant_home_03, "method 'onViewClicked'");
    btn03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_restaurant_home_04, "method 'onViewClicked'");
    btn04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_face_picture, "method 'onViewClicked'");
    faceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_restaurant_home_setting, "method 'onViewClicked'");
    settingView = view;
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
    RestaurantHomeFragment target = this.target;
    // A second unbind throws instead of failing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its view is destroyed.
    target.receptionTv = null;
    target.incomeTv = null;
    target.nameTv = null;
    target.receptionLl = null;
    target.tipTv = null;

    // Removing each listener drops the listener's reference to the fragment before the view
    // reference is released.
    btn01View.setOnClickListener(null);
    btn01View = null;
    btn02View.setOnClickListener(null);
    btn02View = null;
    btn03View.setOnClickListener(null);
    btn03View = null;
    btn04View.setOnClickListener(null);
    btn04View = null;
    faceView.setOnClickListener(null);
    faceView = null;
    settingView.setOnClickListener(null);
    settingView = null;
  }
}
