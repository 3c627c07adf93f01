/*
 * Assigns the view fields of the service-log fragment and sends clicks on the camera and submit
 * views to its single onViewClicked, which switches on the view id. unbind nulls every field and
 * detaches both listeners.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUIFloatLayout;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class WaiterServerLogFragment_ViewBinding implements Unbinder {
  private WaiterServerLogFragment target;

  /**
   * Held so that unbind can remove the camera listener after the fragment's field has been
   * cleared.
   */
  private View cameraView;

  /**
   * Held for the same reason, for the submit listener.
   */
  private View submitView;

  @UiThread
  public WaiterServerLogFragment_ViewBinding(final WaiterServerLogFragment target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.itemTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_server_log_item, "field 'itemTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_server_log_name, "field 'nameTv'", TextView.class);
    target.gidTv = Utils.findRequiredViewAsType(source, R.id.tv_waiter_server_log_gid, "field 'gidTv'", TextView.class);
    // The delete icon is bound as a field only; no click handler is attached to it.
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.iv_waiter_server_log_delete, "field 'deleteIv'", ImageView.class);
    // The camera view is found once and used for both the field and the click; a missing id throws
    // here.
    view = Utils.findRequiredView(source, R.id.iv_waiter_server_log_camera, "field 'cameraIv' and method 'onViewClicked'");
    target.cameraIv = Utils.castView(view, R.id.iv_waiter_server_log_camera, "field 'cameraIv'", ImageView.class);
    cameraView = view;
    // Debounced, so a quick double tap does not open two camera screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remark field is bound between the two clickable views; the order of lookups has no
    // effect on the result.
    target.remarkEt = Utils.findRequiredViewAsType(source, R.id.et_waiter_server_log_remark, "field 'remarkEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_waiter_server_log_submit, "field 'submitTv' and method 'onViewClicked'");
    target.submitTv = Utils.castView(view, R.id.tv_waiter_server_log_submit, "field 'submitTv'", TextView.class);
    submitView = view;
    // Both listeners call the same onViewClicked, which tells them apart by the id of the view
    // passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pictureFl = Utils.findRequiredViewAsType(source, R.id.fl_waiter_server_log_picture, "field 'pictureFl'", QMUIFloatLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WaiterServerLogFragment target = this.target;
    // Calling unbind twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.itemTv = null;
    target.nameTv = null;
    target.gidTv = null;
    target.deleteIv = null;
    target.cameraIv = null;
    target.remarkEt = null;
    target.submitTv = null;
    target.pictureFl = null;

    // Listeners are cleared after the fields, using the views this binding kept for itself.
    cameraView.setOnClickListener(null);
    cameraView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
