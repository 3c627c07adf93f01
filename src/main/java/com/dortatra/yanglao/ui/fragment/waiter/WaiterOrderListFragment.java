/*
 * Shows a waiter's orders as a grouped, pull-to-refresh list. initView wires the swipe layout and
 * adapter, reads the saved token and asks the presenter for the first load. The presenter answers
 * through showWaiterOrderPage or showWaiterOrderPageError, and both stop the refresh spinner.
 * onRefresh repeats the same request with the token read in initView. Tapping a child row opens
 * either the service page or the detail page, passing the OrderBean under "order_bean".
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import com.dortatra.yanglao.b.injection.FragmentComponent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.WaiterOrderListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.waiter.GroupOrderEntity;
import com.dortatra.yanglao.mvp.presenter.order.OrderListPresenter;
import com.dortatra.yanglao.ui.adapter.WaiterOrderAdapter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupItem;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupViewHolder;
import com.dortatra.yanglao.util.ColorUtils;
import com.dortatra.yanglao.util.GroupUtils;
import com.dortatra.yanglao.util.SpUtils;

import java.util.ArrayList;

/*
* 服务员订单列表
**/

public class WaiterOrderListFragment extends BaseFragment<OrderListPresenter>
		implements
			SwipeRefreshLayout.OnRefreshListener,
			WaiterOrderListContract.View2
{

	private static final String TAG = "WaiterOrderListFragment";
	@BindView(R.id.waiter_order_rv)
	RecyclerView						rvList;
	@BindView(R.id.refresh_layout)
	SwipeRefreshLayout					refreshLayout;
	/**
	 * Null until the first non-null grouping arrives.
	 */
	private ArrayList<GroupOrderEntity>	groupList;
	String								token;
	WaiterOrderAdapter					adapter;

	@Override
	protected int getLayoutId()
	{
		return R.layout.fragment_waiter_order_all;
	}

	@Override
	protected void initView(Bundle savedInstanceState)
	{
		refreshLayout.setOnRefreshListener(this);
		refreshLayout.setColorSchemeColors(
				ColorUtils.getRefreshColors(getContext()));

		rvList.setLayoutManager(new LinearLayoutManager(getContext()));
		adapter = new WaiterOrderAdapter(getContext(), new ArrayList<>());
		adapter.setOnChildClickListener(
				new GroupItem.OnChildClickListener()
				{
					@Override
					public void onChildClick(GroupItem groupItem,
							GroupViewHolder holder, int groupPosition,
							int childPosition)
					{
						// Positions come from the adapter, so this lookup only matches while
						// groupList and the adapter hold the same groups, which
						// showWaiterOrderPage keeps by setting both together.
						OrderBean order = groupList.get(groupPosition)
								.getChildren().get(childPosition);
						if (order != null && order.getStatus() == 4)
						{// status 4 opens the service page, others the detail page
							Bundle bundle = new Bundle();
							bundle.putSerializable("order_bean", order);
							startFragment(
									WaiterServiceFragment.newInstance(bundle));
						}
						else
						{
							Bundle bundle = new Bundle();
							bundle.putSerializable("order_bean", order);
							startFragment(WaiterOrderDetailFragment
									.newInstance(bundle));
						}
					}
				});
		rvList.setAdapter(adapter);

		// Kept in a field so onRefresh reuses it; "" is passed to SpUtils.get as the fallback
		// argument.
		token = (String) SpUtils.get(getContext(), "token", "");
		// This call needs presenter to be set, which injectComponent does by building
		// FragmentComponent with a FragmentModule around this fragment.
		presenter.loadWaiterOrderList(token, 0, 100, -1);
	}

	@Override
	protected boolean isLazyLoadEnabled()
	{
		return false;
	}

	@Override
	protected void injectComponent(DaoSessionProvider daoSessionProvider)
	{
		FragmentComponent.builder()
				.daoSessionProvider(daoSessionProvider)
				.fragmentModule(new FragmentModule(this)).build().inject(this);
	}

	@Override
	public void showWaiterOrderPage(BaseResponse<BasePages<OrderBean>> response,
			int orderStatus)
	{
		// A null response or null data skips regrouping and keeps the previous list on screen;
		// only a non-null grouping replaces groupList and the adapter contents.
		if (response != null)
		{
			if (response.getData() != null)
			{
				ArrayList<GroupOrderEntity> groups = GroupUtils
						.groupOrders(response.getData());
				// An empty page clears the list.
				if (groups != null)
				{
					groupList = groups;
					adapter.setOrders(groupList, true);
				}
			}
		}
		// Runs on every path, so the spinner stops even when nothing new was shown.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void showWaiterOrderPageError(String message)
	{
		// The message is not shown; only the spinner is stopped and the old list stays.
		refreshLayout.setRefreshing(false);
	}

	@Override
	public void onRefresh()
	{
		refreshLayout.setRefreshing(true);
		// Same request as in initView, reusing the token read there.
		presenter.loadWaiterOrderList(token, 0, 100, -1);
	}
}
