/*
 * Shows the outcome of a waiter's rating: initView reads "evaluation_result" from the arguments
 * and picks the success or failure icon, text and colour, showing a network error line only on
 * failure. The top bar's back button pops the back stack, while the continue button replaces this
 * screen with a new WaiterFragment.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.b.injection.FragmentComponent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITopBar;

/*
 * 服务员评价完成
 **/

public class WaiterRatingResultFragment extends BaseFragment<HomePresenter>
		implements
			PlainView
{

	private static final String TAG = WaiterRatingResultFragment.class
			.getSimpleName();

	@BindView(R.id.topbar)
	QMUITopBar	topBar;
	@BindView(R.id.rating_result_iv)
	ImageView	resultIv;
	@BindView(R.id.rating_result_tv)
	TextView	resultTv;
	@BindView(R.id.rating_result_error_tv)
	TextView	errorTv;
	@BindView(R.id.rating_result_continue_tv)
	TextView	continueTv;

	/**
	 * The args bundle becomes the fragment's arguments, and initView reads "evaluation_result"
	 * from it.
	 */
	public static WaiterRatingResultFragment newInstance(Bundle args)
	{
		WaiterRatingResultFragment fragment = new WaiterRatingResultFragment();
		fragment.setArguments(args);
		return fragment;
	}

	private void initTopBar()
	{
		// Clearing the left views first keeps a second call from adding a second back button.
		topBar.removeAllLeftViews();
		topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				popBackStack();
			}
		});

		topBar.setTitle("评价结果");
	}

	@Override
	protected boolean isLazyLoadEnabled()
	{
		return false;
	}

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_restaurant_rating_result;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		initTopBar();

		Bundle bundle = getArguments();
		// Only the exact string "true" counts as success; a missing bundle, a missing key,
		// "false", or a non-String value (getString returns null) falls to the failure branch. For
		// example, putString("evaluation_result", "true") shows ic_success, while putBoolean with
		// true shows the failure screen.
		if (bundle != null && bundle.get("evaluation_result") != null
				&& "true".equals(bundle.getString("evaluation_result")))
		{
			resultIv.setBackground(
					getResources().getDrawable(R.drawable.ic_success));
			resultTv.setText("评价成功");
			resultTv.setTextColor(Color.parseColor("#666666"));
			// INVISIBLE rather than GONE keeps the error line's space in the layout.
			errorTv.setVisibility(View.INVISIBLE);
		}
		else
		{
			resultIv.setBackground(
					getResources().getDrawable(R.drawable.ic_failure));
			resultTv.setText("评价失败");
			resultTv.setTextColor(Color.parseColor("#ff5f5f"));
			// Any non-success is reported with the same fixed network error text.
			errorTv.setText("网络异常");
			errorTv.setVisibility(View.VISIBLE);
		}
	}

	@Override
	protected void injectComponent(DaoSessionProvider daoSessionProvider)
	{
		FragmentComponent.builder()
				.daoSessionProvider(daoSessionProvider)
				.fragmentModule(new FragmentModule(this)).build().inject(this);
	}

	@OnClick(R.id.rating_result_continue_tv)
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.rating_result_continue_tv :
				// Hands a fresh WaiterFragment to the base class's startFragmentAndDestroyCurrent
				// instead of popping back.
				startFragmentAndDestroyCurrent(new WaiterFragment());
				break;
		}
	}
}
