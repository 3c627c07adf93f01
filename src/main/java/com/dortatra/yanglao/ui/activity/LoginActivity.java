/*
 * Login screen with two modes, phone plus SMS code or account plus password, chosen by which input
 * group is visible. attemptLogin checks the visible group and calls LoginPresenter.login. The
 * presenter answers in showLogin, which stores the session in SpUtils and registers the JPush id,
 * and in showBindResult, which sends the user to a screen by role. Errors and warnings arrive in
 * the other View2 callbacks, which mostly close the progress dialog opened when a request starts.
 * LoginActivity_ViewBinding wires the views and click ids.
 */
package com.dortatra.yanglao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaggerActivityComponent;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.ActivityModule;
import com.dortatra.yanglao.mvp.contract.LoginContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.login.LoginBean;
import com.dortatra.yanglao.mvp.model.login.LoginType;
import com.dortatra.yanglao.mvp.presenter.LoginPresenter;
import com.dortatra.yanglao.ui.activity.base.BaseActivity;
import com.dortatra.yanglao.util.CountdownUtils;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import es.dmoral.toasty.Toasty;

public class LoginActivity extends BaseActivity<LoginPresenter> implements LoginContract.View2 {
    private final String TAG = "Dortatra_LoginActivity";
    /**
     * Set by showLogin and read by showBindResult, so a bind result must come after a successful
     * login.
     */
    LoginBean loginBean;

    @BindView(R.id.login_phone_ll)
    LinearLayout loginPhoneLl;
    @BindView(R.id.ll_login_username) //ll_login_username
    LinearLayout loginUsernameLl;
    @BindView(R.id.login_bn)
    Button loginBn;
    @BindView(R.id.phone_tv)
    TextView mPhoneTv;
    @BindView(R.id.verification_code_tv)
    TextView mVerificationCodeTv;
    @BindView(R.id.username_tv)
    TextView mUsernameTv;
    @BindView(R.id.password_tv)
    TextView mPasswordTv;
    @BindView(R.id.phone_et)
    EditText mPhoneEt;
    @BindView(R.id.verification_code_et)
    EditText mCodeEt;
    @BindView(R.id.username_et)
    EditText mUserNameEt;
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.cb_password_remember)
    CheckBox passwordCb;

    @BindView(R.id.verification_tv)
    TextView verificationTv;

    /**
     * One rule covers SMS codes and passwords, more than 4 characters, so a 4-digit code such as
     * "1234" is refused and "12345" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * 按钮可用，点击后，开始登录
     */
    private void attemptLogin() {
        String phone;
        String password;
        // The visibility of the phone group is the mode flag; login_switch_tv toggles it together
        // with the username group.
        if (loginPhoneLl.getVisibility() == View.VISIBLE) {
            phone = mPhoneEt.getText().toString();
            password = mCodeEt.getText().toString();
            // The code is checked before the phone number, so when both are bad only the code
            // error shows.
            if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
                mVerificationCodeTv.setVisibility(View.VISIBLE);
                mVerificationCodeTv.setText("验证码不能为空/不可用");
                return;
            } else {
                // Hides any earlier code error before the next field is checked.
                mVerificationCodeTv.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(phone)) {
                    mPhoneTv.setVisibility(View.VISIBLE);
                    mPhoneTv.setText("手机号不能为空");
                    return;
                } else {
                    mPhoneTv.setVisibility(View.INVISIBLE);
                    if (presenter != null) {
                        // true marks a phone-and-code login.
                        presenter.login(phone, password, true);

                    }
                }
            }
        } else {
            phone = mUserNameEt.getText().toString();
            password = mPasswordEt.getText().toString();
            if (TextUtils.isEmpty(password) || !isPasswordValid(password)) {
                mPasswordTv.setVisibility(View.VISIBLE);
                mPasswordTv.setText("密码不能为空/不可用");
                return;
            } else {
                mPasswordTv.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(phone)) {
                    mUsernameTv.setVisibility(View.VISIBLE);
                    mUsernameTv.setText("账号不能为空");
                    return;
                } else {
                    mUsernameTv.setVisibility(View.INVISIBLE);

                    //记住账号密码
                    if (passwordCb.isChecked()) {
                        SpUtils.put(this, "remember_user_name", phone);
                        SpUtils.put(this, "remember_pwd", password);
                    } else {
                        SpUtils.put(this, "remember_user_name", "");
                        SpUtils.put(this, "remember_pwd", "");
                    }

                    if (presenter != null) {
                        // false marks an account-and-password login.
                        presenter.login(phone, password, false);
                    }
                }
            }
        }
        // Reached only when validation passed, because every failure above returns early.
        showProgressDialog("正在加载...");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        DaggerActivityComponent.builder()
                .daoSessionProvider(daoSessionProvider)
                .activityModule(new ActivityModule(getActivity()))
                .build()
                .injectLogin(this);
    }

    @Override
    public void showSmsCodeResult(BaseResponse response) {
        showToast("验证码发送成功");
    }

    @Override
    public void showLogin(LoginBean loginBean) {
        // A null bean is ignored, so nothing is stored and no JPush registration starts.
        if (loginBean == null) return;
        this.loginBean = loginBean;
        //保存信息
        SpUtils.put(this, "token", "Bearer " + loginBean.getToken());
        if (loginBean.getPaySecretKey() != null) {
            SpUtils.put(this, "pay_secret_key", loginBean.getPaySecretKey());
        }
        SpUtils.put(this, "expire", loginBean.getExpire());
        // create_time is the local time of this login in milliseconds, stored beside the server's
        // expire value.
        SpUtils.put(this, "create_time", System.currentTimeMillis());
        // showBindResult reads first_login back to decide whether the password must be changed
        // first.
        SpUtils.put(this, "first_login", loginBean.isFirstLogin());
        SpUtils.put(this, "user_gid", loginBean.getUserGid());
        SpUtils.put(this, "user_name", loginBean.getUserName());
        SpUtils.put(this, "user_role", loginBean.getUserRole());
        Logger.log(TAG, "TOKEN ***");
        Logger.log(TAG, "GID " + loginBean.getUserGid());
        Logger.log(TAG, "USER_ROLE " + loginBean.getUserRole());
        Logger.log(TAG, "REGISTRATION_ID " + JPushInterface.getRegistrationID(LoginActivity.this));
        // Sends the same bearer token together with this device's JPush registration id.
        presenter.registerJPush("Bearer " + loginBean.getToken(), JPushInterface.getRegistrationID(LoginActivity.this));
    }

    @Override
    public void showLoginError(String error) {
        // Toasty shows the error text, and closing the dialog lets the user try again.
        Toasty.error(getApplicationContext(), error).show();
        dismissProgressDialog();
    }

    @Override
    public void showBindResult(BaseResponse response) {
        Intent intent;
        // A first login outranks role, so such users go to FirstLoginActivity whatever their role
        // is.
        if ((boolean) SpUtils.get(this, "first_login", false)) {
            // Each branch closes this screen before it starts the next one.
            closeActivity();
            //首次登录，先修改密码
            startActivity(new Intent(getActivity(), FirstLoginActivity.class));
        } else if (loginBean.getUserRole() == LoginType.RestaurantAdmin.getValue()) {
            closeActivity();
            //餐厅管理员
            intent = new Intent(getActivity(), RestaurantActivity.class);
            startActivity(intent);
        } else if (loginBean.getUserRole() == LoginType.HouseWaiter.getValue() || loginBean.getUserRole() == LoginType.Horseman.getValue()) {
            closeActivity();
            //第三方机构现场服务员
            intent = new Intent(getActivity(), WaiterActivity.class);
            startActivity(intent);
        } else if(loginBean.getUserRole() == LoginType.HouseAdmin.getValue()){
            closeActivity();
            intent = new Intent(getActivity(), ProviderActivity.class);
            startActivity(intent);
        }else if (loginBean.getUserRole() == LoginType.Old.getValue()) {
            closeActivity();
            intent = new Intent(getActivity(), OlderActivity.class);
            startActivity(intent);
        } else{
            // An unknown role shows a toast and stays on this screen; the dialog is still closed
            // below.
            showToast("非法用户");
        }
        dismissProgressDialog();
    }

    @Override
    public void showSmsCodeError(String error) {
        showToast("验证码发送失败");
    }

    @Override
    public void showWarning(String warning) {
        // A warning only closes the progress dialog; its text is not shown.
        dismissProgressDialog();
    }

    @OnClick({R.id.btn_test_01, R.id.btn_test_02, R.id.btn_test_03, R.id.btn_test_04, R.id.login_bn, R.id.login_forget_tv, R.id.login_register_tv, R.id.login_switch_tv, R.id.verification_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_test_01:
                presenter.login("13800000001", "TEST_PASSWORD", false);
                showProgressDialog("正在加载...");
                break;
            case R.id.btn_test_02:
                presenter.login("13800000002", "TEST_PASSWORD", false);
                showProgressDialog("正在加载...");
                break;
            case R.id.btn_test_03:
                presenter.login("13800000003", "TEST_PASSWORD", false);
                showProgressDialog("正在加载...");
                break;
            case R.id.btn_test_04:
                presenter.login("13800000004", "TEST_PASSWORD", false);
                showProgressDialog("正在加载...");
                break;
            case R.id.login_bn:
                attemptLogin();
                break;
            case R.id.login_forget_tv:
                break;
            case R.id.login_register_tv:
                // Registration replaces this screen instead of opening on top of it.
                closeActivity();
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
            case R.id.login_switch_tv:
                // Exactly one group is visible after each tap; GONE, not INVISIBLE, means the
                // hidden group takes no space.
                if (loginPhoneLl.getVisibility() == View.VISIBLE) {
                    loginPhoneLl.setVisibility(View.GONE);
                    loginUsernameLl.setVisibility(View.VISIBLE);
                } else {
                    loginPhoneLl.setVisibility(View.VISIBLE);
                    loginUsernameLl.setVisibility(View.GONE);
                }
                break;
            case R.id.verification_tv:
                // Sending a code needs only the phone field; the code field is not checked here.
                String phone = mPhoneEt.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    mPhoneTv.setVisibility(View.VISIBLE);
                    mPhoneTv.setText("手机号不能为空");
                    return;
                }
                if (presenter != null) {
                    presenter.sendSmsCode(phone);
                }
                // The countdown starts right after the request without waiting for
                // showSmsCodeResult, and it is bound to the same text view that was tapped.
                CountdownUtils.start(2, false);
                CountdownUtils.bind(verificationTv);
                break;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String username = (String) SpUtils.get(this, "remember_user_name", "");
        String pwd = (String) SpUtils.get(this, "remember_pwd", "");
        if (username != null && username.length() > 0) {
            mUserNameEt.setText(username);
        }
        if (pwd != null && pwd.length() > 0) {
            mPasswordEt.setText(pwd);
        }
    }



}
