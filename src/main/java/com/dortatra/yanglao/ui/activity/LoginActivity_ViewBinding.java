/*
 * Wires LoginActivity to its layout. The constructor looks up every bound view, assigns the
 * thirteen view fields and sends clicks from nine ids to the single onViewClicked, which tells
 * them apart by id. unbind clears the fields and listeners and may run only once.
 */
package com.dortatra.yanglao.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortatra.yanglao.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and a null value marks the bindings as already cleared.
   */
  private LoginActivity target;

  /**
   * Each of these View fields holds a clickable view only so that unbind can remove its listener.
   */
  private View loginBnView;

  private View verificationTvView;

  private View loginSwitchTvView;

  private View loginForgetTvView;

  private View btnTest01View;

  private View btnTest02View;

  private View btnTest03View;

  private View btnTest04View;

  private View loginRegisterTvView;

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // view is reused for every lookup that also needs a click listener.
    View view;
    // login_bn is both a field and a click source, so it is found once as a plain View and then
    // cast; castView throws if it is not a Button.
    view = Utils.findRequiredView(source, R.id.login_bn, "field 'loginBn' and method 'onViewClicked'");
    target.loginBn = Utils.castView(view, R.id.login_bn, "field 'loginBn'", Button.class);
    loginBnView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a double tap
    // on login does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only assigned and get no listener; findRequiredViewAsType throws if an id is
    // missing or of another class, so each must exist in the layout.
    target.passwordCb = Utils.findRequiredViewAsType(source, R.id.cb_password_remember, "field 'passwordCb'", CheckBox.class);
    target.loginPhoneLl = Utils.findRequiredViewAsType(source, R.id.login_phone_ll, "field 'loginPhoneLl'", LinearLayout.class);
    target.loginUsernameLl = Utils.findRequiredViewAsType(source, R.id.ll_login_username, "field 'loginUsernameLl'", LinearLayout.class);
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.phone_tv, "field 'mPhoneTv'", TextView.class);
    target.mVerificationCodeTv = Utils.findRequiredViewAsType(source, R.id.verification_code_tv, "field 'mVerificationCodeTv'", TextView.class);
    target.mUsernameTv = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'mUsernameTv'", TextView.class);
    target.mPasswordTv = Utils.findRequiredViewAsType(source, R.id.password_tv, "field 'mPasswordTv'", TextView.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'mPhoneEt'", EditText.class);
    target.mCodeEt = Utils.findRequiredViewAsType(source, R.id.verification_code_et, "field 'mCodeEt'", EditText.class);
    target.mUserNameEt = Utils.findRequiredViewAsType(source, R.id.username_et, "field 'mUserNameEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'mPasswordEt'", EditText.class);
    // verification_tv uses the same find-then-cast pattern as login_bn because the activity keeps
    // it as verificationTv for the countdown.
    view = Utils.findRequiredView(source, R.id.verification_tv, "field 'verificationTv' and method 'onViewClicked'");
    target.verificationTv = Utils.castView(view, R.id.verification_tv, "field 'verificationTv'", TextView.class);
    verificationTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The remaining ids have no field in the activity; each only gets a listener that forwards to
    // the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.login_switch_tv, "method 'onViewClicked'");
    loginSwitchTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_tv, "method 'onViewClicked'");
    loginForgetTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_01, "method 'onViewClicked'");
    btnTest01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_02, "method 'onViewClicked'");
    btnTest02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_03, "method 'onViewClicked'");
    btnTest03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_04, "method 'onViewClicked'");
    btnTest04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_register_tv, "method 'onViewClicked'");
    loginRegisterTvView = view;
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
    LoginActivity target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references into the view hierarchy.
    target.loginBn = null;
    target.passwordCb = null;
    target.loginPhoneLl = null;
    target.loginUsernameLl = null;
    target.mPhoneTv = null;
    target.mVerificationCodeTv = null;
    target.mUsernameTv = null;
    target.mPasswordTv = null;
    target.mPhoneEt = null;
    target.mCodeEt = null;
    target.mUserNameEt = null;
    target.mPasswordEt = null;
    target.verificationTv = null;

    // Each listener is removed before its reference is dropped, so a late click no longer calls
    // onViewClicked.
    loginBnView.setOnClickListener(null);
    loginBnView = null;
    verificationTvView.setOnClickListener(null);
    verificationTvView = null;
    loginSwitchTvView.setOnClickListener(null);
    loginSwitchTvView = null;
    loginForgetTvView.setOnClickListener(null);
    loginForgetTvView = null;
    btnTest01View.setOnClickListener(null);
    btnTest01View = null;
    btnTest02View.setOnClickListener(null);
    btnTest02View = null;
    btnTest03View.setOnClickListener(null);
    btnTest03View = null;
    btnTest04View.setOnClickListener(null);
    btnTest04View = null;
    loginRegisterTvView.setOnClickListener(null);
    loginRegisterTvView = null;
  }
}
