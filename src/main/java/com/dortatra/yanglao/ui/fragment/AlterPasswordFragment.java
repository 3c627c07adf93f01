/*
 * Screen for changing the account password: the user types the new password twice and presses
 * submit. submitPassword checks length, strength and that both entries match. It then reads the
 * saved token from shared preferences and asks the injected presenter to change the password. The
 * presenter answers through showResult, which shows a toast only on success.
 */
package com.dortatra.yanglao.ui.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.ResultContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.presenter.BasicAuthPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.PasswordStrengthChecker;
import com.dortatra.yanglao.util.SpUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class AlterPasswordFragment extends BaseFragment<BasicAuthPresenter> implements ResultContract.View2 {
    private static final String TAG = "AlterPasswordFragment";
    @BindView(R.id.password_et)
    EditText mPasswordEt;
    @BindView(R.id.repeat_password_et)
    EditText mRepeatPasswordEt;
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    /**
     * Requires at least five characters; for example "abcd" has length 4 and fails.
     */
    private boolean isPasswordValid(String password) {
        return password.length() > 4;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_alter_password;
    }

    @Override
    protected void initView(Bundle saveInstanceState) {
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarLightMode(getBaseFragmentActivity());
        initTopBar();
    }

    private void initTopBar() {
        topBar.removeAllLeftViews();
        // The back arrow calls popBackStack to leave this screen.
        topBar.addLeftBackImageButton().setOnClickListener((View view) -> popBackStack());
        topBar.setTitle("修改密码");
    }

    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder().daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showResult(BaseResponse response) {
        // A null or unsuccessful response is ignored without a message, and showResultError is
        // empty, so the user sees nothing in either case.
        if (response == null || !response.isSuccess())
            return;
        showToast("密码修改成功");
    }

    @Override
    public void showResultError(String errorMsg) {
    }


    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @OnClick(R.id.submit_bn)
    public void onViewClicked(View view) {
        // The switch handles only the submit button, the one view bound to this method.
        switch (view.getId()) {
            case R.id.submit_bn:
                submitPassword();
                break;
        }
    }

    private void submitPassword() {
        String password = mPasswordEt.getText().toString();
        String secondPassword = mRepeatPasswordEt.getText().toString();
        //不为空但不可用
        if (!TextUtils.isEmpty(password) && !isPasswordValid(password)) {
            showErrorToast("密码不能为空/不可用");
            return;
        }
        //密码强度必须大于低
        if (PasswordStrengthChecker.getStrength(password).getLevel(getContext()).equals("低")) {
            showErrorToast(getString(R.string.passwordnew_security_low));
            return;
        }
        //两次密码一致
        if (!password.equals(secondPassword)) {
            showErrorToast(getString(R.string.change_pwd_not_same_twice));
            return;
        }
        // The token is read with an empty default, so a missing token fails the length test and no
        // request is sent. The request is also skipped when presenter is null, and neither case
        // shows a message.
        String token = (String) SpUtils.get(getContext(), "token", "");
        if (token.length() > 4 && presenter != null) {
            presenter.changePassword(token,password);
        }
    }
}
