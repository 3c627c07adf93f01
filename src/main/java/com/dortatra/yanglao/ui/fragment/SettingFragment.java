/*
 * Shows the settings screen: a light status bar, a top bar whose back button pops this fragment,
 * and four rows handled in onViewClicked. The password row opens AlterPasswordFragment, the
 * agreement and customer-service rows open a WebViewFragment with a URL and title in its bundle,
 * and the logout row asks for confirmation before finishing the activity and ending the process.
 */
package com.dortatra.yanglao.ui.fragment;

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
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;

public class SettingFragment extends BaseFragment<HomePresenter> implements PlainView {
    private static final String TAG = SettingFragment.class.getSimpleName();

    @BindView(R.id.topbar)
    QMUITopBar topBar;

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popBackStack();
            }
        });
        topBar.setTitle("设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Status bar icons are switched to dark for this screen via QMUI.
        QMUIStatusBarHelper.setStatusBarLightMode(getBaseFragmentActivity());
        initTopBar();
    }

    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean canDragBack() {
        // Returns false so this screen cannot be dragged back with a swipe.
        return false;
    }

    /**
     * Runs only from the dialog's positive button: after dismissing, it finishes the host activity
     * and then calls System.exit(0), which ends the whole process rather than returning to an
     * earlier screen.
     */
    private void onExitConfirmed(DialogInterface dialog, int which) {
        dialog.dismiss();

        getActivity().finish();
        System.exit(0);
    }

    private static void dismissDialog(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

    /**
     * Cancelable, so back or a tap outside closes the dialog just as the negative button does,
     * leaving the app running.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setCancelable(true)
                .setTitle("提示")
                .setMessage("确定要退出吗？")
                .setNegativeButton("取消", (dialog, i) -> dismissDialog(dialog, i))
                .setPositiveButton("退出", (dialog, i) -> onExitConfirmed(dialog, i))
                .show();
    }

    @OnClick({R.id.ll_setting_password, R.id.ll_setting_logout, R.id.ll_setting_declare, R.id.ll_setting_service})
    public void onViewClicked(View view) {
        BaseFragment nextFragment;
        // A fresh bundle per click; only the two web-page cases fill it, using the exact keys
        // WebViewFragment.initView reads.
        Bundle bundle = new Bundle();

        // Only the four ids listed in @OnClick reach here, so there is no default branch.
        switch (view.getId()) {
            case R.id.ll_setting_password :
                nextFragment = new AlterPasswordFragment();
                startFragment(nextFragment);
                break;

            case R.id.ll_setting_logout :
                showExitDialog();
                break;

            case R.id.ll_setting_declare :
                bundle.putString("webview_redirect_url", "https://portal.example/declare.html");
                bundle.putString("webview_topbar_title", "用户协议及隐私声明");
                nextFragment = WebViewFragment.newInstance(bundle);
                startFragment(nextFragment);
                break;

            case R.id.ll_setting_service :
                bundle.putString("webview_redirect_url", "https://portal.example/contactus.html");
                bundle.putString("webview_topbar_title", "联系客服");
                nextFragment = WebViewFragment.newInstance(bundle);
                startFragment(nextFragment);
                break;
        }
    }
}
