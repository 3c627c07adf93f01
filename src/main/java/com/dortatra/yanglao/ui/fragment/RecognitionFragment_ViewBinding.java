/*
 * Assigns RecognitionFragment's top bar and face image fields from source and routes clicks on
 * btn_submit_picture to onViewClicked. It keeps the button so unbind can detach its listener.
 * unbind nulls the fields and throws if called twice.
 */
package com.dortatra.yanglao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class RecognitionFragment_ViewBinding implements Unbinder {
  private RecognitionFragment target;

  /**
   * Held only so unbind can remove the click listener from the button.
   */
  private View viewSubmitPicture;

  @UiThread
  public RecognitionFragment_ViewBinding(final RecognitionFragment target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", QMUITopBar.class);
    target.faceIv = Utils.findRequiredViewAsType(source, R.id.recognition_face_iv, "field 'faceIv'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_submit_picture, "method 'onViewClicked'");
    viewSubmitPicture = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which keeps a double tap from starting
    // two recognition requests.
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
    RecognitionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.faceIv = null;

    // Removing the listener stops a late click from reaching the fragment after its fields are
    // null.
    viewSubmitPicture.setOnClickListener(null);
    viewSubmitPicture = null;
  }
}
