/*
 * Settings screen for a waiter: initView titles the top bar, and onViewClicked handles two rows,
 * one opening AlterPasswordFragment and one showing a logout confirmation. Confirming logout
 * closes the activity and ends the process, while cancelling only closes the dialog. onPause and
 * onResume only log.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.b.injection.FragmentComponent;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.AlterPasswordFragment;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.Logger;
import com.qmuiteam.qmui.widget.QMUITopBar;

/*
 * 服务员我的
 **/

public class WaiterOwnFragment extends BaseFragment<HomePresenter>
		implements
			PlainView
{

	private static final String TAG = WaiterOwnFragment.class.getSimpleName();
	@BindView(R.id.topbar)
	QMUITopBar topBar;

	/**
	 * Finishes the hosting activity, then System.exit(0) terminates the whole process, so nothing
	 * after it runs.
	 */
	private void onLogoutConfirmed(DialogInterface dialog, int which)
	{
		dialog.dismiss();

		getActivity().finish();
		System.exit(0);
	}

	/**
	 * Needs no fragment state, only the dialog it dismisses.
	 */
	private static void onCancelClicked(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}

	private void showLogoutDialog()
	{
		// setCancelable(true) lets the back key dismiss the dialog too, without calling either
		// button handler.
		new AlertDialog.Builder(getContext())
				.setCancelable(true).setTitle("提示").setMessage("确定要退出吗？")
				.setNegativeButton("取消",
						(dialog, which) -> onCancelClicked(dialog, which))
				.setPositiveButton("退出", (dialog, which) -> {
					onLogoutConfirmed(dialog, which);
				}).show();
	}

	@Override
	protected boolean isLazyLoadEnabled()
	{
		return false;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_waiter_own;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		Logger.log(TAG, "initFragment");
		topBar.setTitle("设置");
	}

	@Override
	protected void injectComponent(DaoSessionProvider daoSessionProvider)
	{
		FragmentComponent.builder()
				.daoSessionProvider(daoSessionProvider)
				.fragmentModule(new FragmentModule(this)).build().inject(this);
	}

	@Override
	public void onPause()
	{
		super.onPause();
		Logger.log(TAG, "onPause");
	}

	@Override
	public void onResume()
	{
		super.onResume();
		Logger.log(TAG, "onResume");

	}

	@OnClick({
			R.id.ll_setting_password, R.id.ll_setting_logout
	})
	public void onViewClicked(View view)
	{
		// Both ids are registered by WaiterOwnFragment_ViewBinding; any other id falls through
		// with no action.
		switch (view.getId())
		{
			case R.id.ll_setting_password :
				startFragment(new AlterPasswordFragment());
				break;
			case R.id.ll_setting_logout :
				showLogoutDialog();
				break;
		}
	}
}
