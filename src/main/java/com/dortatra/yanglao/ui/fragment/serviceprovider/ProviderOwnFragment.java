/*
 * Shows a settings screen with a top bar titled 设置 and two rows. One row opens the password change
 * screen. The other asks for confirmation and then closes the app. Clicks on both rows reach
 * onViewClicked through the matching binding class. The logout path goes through a dialog whose
 * positive button finishes the host activity and ends the process.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.AlterPasswordFragment;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class ProviderOwnFragment extends BaseFragment<HomePresenter> implements PlainView {
    private static final String TAG = "ProviderOwnFragment";
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @Override
    protected int getLayoutId() {
        //指定视图布局
        return R.layout.fragment_provider_own;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topBar.setTitle("设置");
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        // Builds the injection component from the DAO session provider and a module wrapping this
        // fragment, then injects into this fragment.
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        // Returns false, so this screen opts out of the base class's lazy loading.
        return false;
    }

    @OnClick({R.id.ll_setting_password, R.id.ll_setting_logout})
    public void onViewClicked(View view) {
        // Both row ids arrive here; any other id falls to the empty default and does nothing.
        switch (view.getId()) {
            case R.id.ll_setting_password:
                startFragment(new AlterPasswordFragment());
                break;
            case R.id.ll_setting_logout:
                showLogoutDialog();
                break;
            default:
        }
    }
    private void showLogoutDialog() {
        // setCancelable(true) lets the back key close the dialog, and only the 退出 button leads to
        // logout.
        new AlertDialog.Builder(getContext()).setCancelable(true).setTitle("提示").setMessage("确定要退出吗？")
                .setNegativeButton("取消", (dialog, which) -> {
                    cancel(dialog, which);
                }).setPositiveButton("退出", (dialog, which) -> {
            logout(dialog, which);
        }).show();
    }

    /**
     * The dialog is dismissed before the activity finishes. System.exit(0) then ends the whole
     * process, not only this screen.
     */
    private void logout(DialogInterface dialog, int which) {
        dialog.dismiss();
        getActivity().finish();
        System.exit(0);
    }
    /**
     * Static because it needs only the dialog; dismissing is all the negative button does.
     */
    private static void cancel(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
