/*
 * Connects RestaurantProxyPersonFragment to its inflated layout. The constructor fills the
 * fragment's view fields and attaches debounced click listeners on the face and search images,
 * which call onViewClicked. unbind nulls the fields and removes the listeners.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class RestaurantProxyPersonFragment_ViewBinding implements Unbinder {
  private RestaurantProxyPersonFragment target;

  /**
   * These views are kept so that unbind can detach their click listeners.
   */
  private View viewFace;

  private View viewFind;

  /**
   * A missing view or a view of the wrong type throws during binding, with the field or method
   * name in the message.
   */
  @UiThread
  public RestaurantProxyPersonFragment_ViewBinding(final RestaurantProxyPersonFragment target,
      View source) {
    this.target = target;

    View view;
    target.faceRb = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_person_face, "field 'faceRb'", RadioButton.class);
    target.findRb = Utils.findRequiredViewAsType(source, R.id.rb_restaurant_proxy_person_find, "field 'findRb'", RadioButton.class);
    target.findEt = Utils.findRequiredViewAsType(source, R.id.et_restaurant_proxy_find, "field 'findEt'", EditText.class);
    // faceIv is both a field and a click target. It is found once as a View, cast for the field,
    // and given the listener. findIv is handled the same way.
    view = Utils.findRequiredView(source, R.id.iv_restaurant_proxy_face, "field 'faceIv' and method 'onViewClicked'");
    target.faceIv = Utils.castView(view, R.id.iv_restaurant_proxy_face, "field 'faceIv'", ImageView.class);
    viewFace = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.findRl = Utils.findRequiredViewAsType(source, R.id.rl_restaurant_proxy_find, "field 'findRl'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_restaurant_proxy_find, "field 'findIv' and method 'onViewClicked'");
    target.findIv = Utils.castView(view, R.id.iv_restaurant_proxy_find, "field 'findIv'", ImageView.class);
    viewFind = view;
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
    RestaurantProxyPersonFragment target = this.target;
    // The target is cleared first, so a second unbind call throws IllegalStateException instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.faceRb = null;
    target.findRb = null;
    target.findEt = null;
    target.faceIv = null;
    target.findRl = null;
    target.findIv = null;

    viewFace.setOnClickListener(null);
    viewFace = null;
    viewFind.setOnClickListener(null);
    viewFind = null;
  }
}
