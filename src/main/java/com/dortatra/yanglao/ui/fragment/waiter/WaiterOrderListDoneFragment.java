/*
 * Lists finished orders grouped for display, using the stored token and fixed paging arguments for
 * each load. showWaiterOrderPage groups the returned page with GroupUtils, keeps the groups in
 * orders and hands them to the adapter. A tap on a child row opens the detail screen with that
 * order. Every result or error stops the refresh indicator.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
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

/**
 * The finished orders tab. It loads once in initView and again on pull-to-refresh, with the
 * same fixed arguments both times.
 */
public class WaiterOrderListDoneFragment extends BaseFragment<OrderListPresenter> implements SwipeRefreshLayout.OnRefreshListener, WaiterOrderListContract.View2 {
    private static final String TAG = "WaiterOrderListDoneFragment";
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @BindView(R.id.waiter_order_rv)
    RecyclerView rvList;

    /**
     * Starts with an empty list and is filled from each successful result.
     */
    WaiterOrderAdapter adapter;

    /**
     * Holds the last grouped result. Click positions index into it, so it has to match
     * what the adapter shows.
     */
    private ArrayList<GroupOrderEntity> orders;

    /**
     * Read once in initView and reused by every refresh.
     */
    String token;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_order_all;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ColorUtils.getRefreshColors(getContext()));

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new WaiterOrderAdapter(getContext(), new ArrayList<>());
        // The group and child positions index into orders, and the order is passed under
        // "order_bean", the key WaiterOrderDetailFragment reads.
        adapter.setOnChildClickListener(new GroupItem.OnChildClickListener() {
            @Override
            public void onChildClick(GroupItem groupItem, GroupViewHolder holder, int groupPosition, int childPosition) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_bean", orders.get(groupPosition).getChildren().get((childPosition)));
                startFragment(WaiterOrderDetailFragment.newInstance(bundle));
            }
        });

        rvList.setAdapter(adapter);

        // Defaults to "" when no token is stored.
        token = (String) SpUtils.get(getContext(), "token", "");
        presenter.loadWaiterOrderList(token, 0, 100,5);
    }

    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    /**
     * orderStatus is not used. A null response or null data leaves the current list in place, but
     * the indicator still stops.
     */
    @Override
    public void showWaiterOrderPage(BaseResponse<BasePages<OrderBean>> response, int orderStatus) {
        if (response != null && response.getData() != null) {
            ArrayList<GroupOrderEntity> groups = GroupUtils.groupOrders(response.getData());
            // An empty page clears the list.
            if (groups != null) {
                orders = groups;
                adapter.setOrders(orders, true);
            }
        }

        refreshLayout.setRefreshing(false);

    }

    @Override
    public void showWaiterOrderPageError(String error) {
        // The current list stays as it is; only the indicator stops.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }


    /**
     * Sets the indicator explicitly and repeats the initial request with the same arguments.
     */
    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);
        presenter.loadWaiterOrderList(token, 0, 100,5);
    }
}
