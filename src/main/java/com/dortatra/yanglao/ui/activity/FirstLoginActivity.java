/*
 * Screen for a first login, where the user types a new password twice and submits it through
 * BasicAuthPresenter.changePassword together with the token saved at login. submitPassword checks
 * length, then strength, then that both entries match, and the submit button reaches it through
 * onViewClicked. A successful response comes back in showResult, which opens RestaurantActivity;
 * the views are wired by FirstLoginActivity_ViewBinding.
 */
package com.dortatra.yanglao.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaggerActivityComponent;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.ActivityModule;
import com.dortatra.yanglao.mvp.contract.ResultContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenter;
import com.dortatra.yanglao.ui.activity.base.BaseActivity;
import com.dortatra.yanglao.util.PasswordStrengthChecker;
import com.dortatra.yanglao.util.SpUtils;

public class FirstLoginActivity extends BaseActivity<BasicAuthPresenter> implements ResultContract.View2 {
    private final String TAG = FirstLoginActivity.class.getSimpleName();
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.repeat_password_et)
    EditText mRepeatPasswordEt;

    /**
     * Accepts only passwords longer than 4 characters: "abcd" fails and "abcde" passes.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    /**
     * 校验两次输入的新密码，通过后提交
     */
    private void submitPassword() {
        String password = mPasswordEt.getText().toString();
        String repeatPassword = mRepeatPasswordEt.getText().toString();
        // A non-empty password of 4 or fewer characters, such as "abc", stops here with a toast.
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            showToast("密码不能为空/不可用");
        } else if (PasswordStrengthChecker.getStrength(password).getLevel(this).equals("低")){
            showToast(getString(R.string.passwordnew_security_low));
        } else if (password.equals(repeatPassword)) {
            // LoginActivity.showLogin saves the token with its "Bearer " prefix, so any stored
            // token passes the length check; the "" default does not, and then nothing is sent.
            String token = (String) SpUtils.get(this,"token","");
            if(token.length()>4 && presenter != null){
                presenter.changePassword(token,password);
            }
        } else{
            showToast(getString(R.string.change_pwd_not_same_twice));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_first_login;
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
                .injectFirstLogin(this);
    }

    @Override
    public void showResult(BaseResponse response) {
        // Only a non-null, successful response moves on; anything else leaves the user on this
        // screen.
        if(response != null && response.isSuccess()){
            startActivity(new Intent(getCurrentActivity(), RestaurantActivity.class));
        }
    }

    @Override
    public void showResultError(String error) {

    }

    @OnClick(R.id.submit_bn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.submit_bn:
                submitPassword();
                break;
        }
    }
}
