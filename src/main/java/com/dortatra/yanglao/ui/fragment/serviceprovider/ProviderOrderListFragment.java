/*
 * Shows grouped orders for the account, requested with -1 as the fourth argument and 300 as the
 * third, where the other list fragments here use 200. Each refresh also logs the role and, for
 * role 2, which query it runs. initView restores the saved groups or asks the presenter for
 * orders. showOrderPage groups the returned page for the adapter, and showOrderPageError only
 * stops the spinner. orderList starts as an empty list, and that same instance is what the adapter
 * is built with.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.waiter.GroupOrderEntity;
import com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter;
import com.dortatra.yanglao.mvp.provider.OrderPageContract;
import com.dortatra.yanglao.ui.adapter.ProviderOrderAdapter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupItem;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupViewHolder;
import com.dortatra.yanglao.util.ColorUtils;
import com.dortatra.yanglao.util.GroupUtils;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;

import java.util.ArrayList;

public class ProviderOrderListFragment extends BaseFragment<OrderListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, OrderPageContract.View2 {

    private static final String TAG = "ProviderOrderListFragment";

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.provider_order_rv)
    RecyclerView rvList;

    /**
     * Built in initView around orderList itself, so before the first response it holds the empty
     * or restored list.
     */
    ProviderOrderAdapter adapter;
    /**
     * Read from SpUtils with "" as the default, and reused by onRefresh.
     */
    String token;
    /**
     * Defaults to -1 when no role is stored, so neither load branch runs.
     */
    int userRole;

    /**
     * Starts empty, so until a response arrives the adapter is built on an empty list.
     */
    private ArrayList<GroupOrderEntity> orderList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provider_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ColorUtils.getRefreshColors(getContext()));

        if (savedInstanceState != null) {
            try {
                // getSerializable returns null when the key holds null, so orderList can become
                // null here. The null check below then loads instead.
                orderList = (ArrayList<GroupOrderEntity>) savedInstanceState.getSerializable("list");
            } catch (Exception e) {

            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The other list fragments start their adapter with a fresh empty list, but here the
        // adapter starts with orderList.
        adapter = new ProviderOrderAdapter(getContext(), orderList);
        adapter.setOnChildClickListener(new GroupItem.OnChildClickListener() {
            @Override
            public void onChildClick(GroupItem groupItem, GroupViewHolder holder, int parent, int child) {
                Bundle bundle = new Bundle();
                // Positions index orderList, the list the adapter was last given through setOrders
                // or its constructor.
                bundle.putSerializable("order_bean", orderList.get(parent).getChildren().get(child));
                startFragment(ProviderOrderDetailFragment.newInstance(bundle));
            }
        });
        rvList.setAdapter(adapter);

        token = (String) SpUtils.get(getContext(), "token", "");
        userRole = (int) SpUtils.get(getContext(), "user_role", -1);

        // Restored groups are shown right away. Otherwise the role picks the request.
        if (orderList != null && orderList.size() > 0) {
            adapter.setOrders(orderList, true);
        } else {
            // The nested else matches the else-if form of the other list fragments: 2 sends "",
            // 256 sends "3", and any other role loads nothing.
            if (userRole == 2) {
                presenter.loadOrders(token, 0, 300, -1, "");
            } else {
                if (userRole == 256) {
                    presenter.loadOrders(token, 0, 300, -1, "3");
                }
            }
        }
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void showOrderPage(BaseResponse<BasePages<OrderBean>> pages, int orderStatus) {
        if (pages != null && pages.getData() != null) {

            // A null response or a null page skips this and keeps the current groups.
            ArrayList<GroupOrderEntity> groups = GroupUtils.groupOrders(pages.getData());
            // An empty result clears the list.
            if (groups != null) {
                // Replaces the reference, so the adapter's first list is no longer the one it
                // shows.
                orderList = groups;
                adapter.setOrders(orderList, true);
            }
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrderPageError(String message) {
        // Only stops the indicator; the current groups stay.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);

        // Logged before the role check, so the value appears even when no branch loads.
        Logger.log(TAG, "user role " + userRole);

        // These must pass the same arguments as initView, including the page size of 300.
        if (userRole == 2) {
            Logger.log(TAG, "query service provider admin");
            presenter.loadOrders(token, 0, 300, -1, "");
        } else {
            if (userRole == 256) {
                presenter.loadOrders(token, 0, 300, -1, "3");
            } else {
                // No request is sent for other roles, so the spinner is stopped here; otherwise it
                // would keep running.
                refreshLayout.setRefreshing(false);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in initView.
        outState.putSerializable("list", orderList);
        super.onSaveInstanceState(outState);
    }
}
