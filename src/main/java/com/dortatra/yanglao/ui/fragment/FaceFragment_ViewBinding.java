/*
 * Fills the face fragment's camera view field from the inflated layout and clears it on unbind.
 * The lookup throws if jcameraview is missing or is not a JCameraView, and a second unbind throws
 * IllegalStateException.
 */
package com.dortatra.yanglao.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.ui.widget.cameralibrary.JCameraView;

public class FaceFragment_ViewBinding implements Unbinder {
  private FaceFragment target;

  @UiThread
  public FaceFragment_ViewBinding(FaceFragment target, View source) {
    this.target = target;

    target.jCameraView = Utils.findRequiredViewAsType(source, R.id.jcameraview, "field 'jCameraView'", JCameraView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jCameraView = null;
  }
}
