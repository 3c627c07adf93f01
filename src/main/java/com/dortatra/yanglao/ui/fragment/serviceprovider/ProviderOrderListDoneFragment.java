/*
 * Shows grouped orders for the account, requested with -1 as the fourth argument and then narrowed
 * on the device by each order's status. Grouping happens only after that filter runs. initView
 * restores the saved groups or asks the presenter for orders. showOrderPage filters the returned
 * page in place, groups what is kept and hands it to the adapter, and showOrderPageError only
 * stops the spinner. orderList is shared by the adapter and the click handler, so tapped positions
 * index the groups on screen.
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
import com.dortatra.yanglao.util.SpUtils;

import java.util.ArrayList;
import java.util.List;

public class ProviderOrderListDoneFragment extends BaseFragment<OrderListPresenter>
        implements SwipeRefreshLayout.OnRefreshListener, OrderPageContract.View2{

    private static final String TAG = "ProviderOrderListDoneFragment";

    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.provider_order_rv)
    RecyclerView rvList;

    /**
     * Starts with an empty list and shows orders only after setOrders receives orderList.
     */
    ProviderOrderAdapter adapter;
    /**
     * Read from SpUtils in initView, with "" as the default, and reused by onRefresh.
     */
    String token;
    /**
     * Defaults to -1 when no role is stored, which matches no load branch.
     */
    int userRole;

    /**
     * Null until restored or set by showOrderPage, and it then holds only the filtered groups.
     */
    private ArrayList<GroupOrderEntity> orderList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provider_order_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setColorSchemeColors(ColorUtils.getRefreshColors(getContext()));

        if (savedInstanceState != null) {
            // If the cast fails it is caught and orderList stays null, so a fresh load follows
            // below.
            try {
                orderList = (ArrayList<GroupOrderEntity>) savedInstanceState.getSerializable("list");
            } catch (Exception e) {

            }
        }

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new ProviderOrderAdapter(getContext(), new ArrayList<>());
        adapter.setOnChildClickListener(new GroupItem.OnChildClickListener() {
            @Override
            public void onChildClick(GroupItem groupItem, GroupViewHolder holder, int parent, int child) {
                Bundle bundle = new Bundle();
                // The parent and child positions come from the adapter, which was last given
                // orderList, so they address the filtered groups.
                bundle.putSerializable("order_bean", orderList.get(parent).getChildren().get(child));
                startFragment(ProviderOrderDetailFragment.newInstance(bundle));
            }
        });
        rvList.setAdapter(adapter);

        token = (String) SpUtils.get(getContext(), "token", "");
        userRole = (int) SpUtils.get(getContext(), "user_role", -1);

        // A non-empty restored list is shown as it is and is not filtered again, since it was
        // saved after filtering.
        if (orderList != null && orderList.size() > 0) {
            adapter.setOrders(orderList, true);
        } else {
            if (userRole == 2) {
                // The request asks with -1. Narrowing by status is done in showOrderPage, not by
                // this call.
                presenter.loadOrders(token, 0, 200, -1, "");
            } else if (userRole == 256) {
                presenter.loadOrders(token, 0, 200, -1, "3");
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

            // The page's list must be non-null, because its size is read next with no null check.
            List<OrderBean> orderBeans = pages.getData().getData();
            List<OrderBean> doneOrders = new ArrayList<>();
            // An empty page skips filtering and is grouped as it is.
            if (orderBeans.size() > 0){
                // keep only orders whose status is 5, 6 or 7
                for (OrderBean orderBean : orderBeans){
                    // For statuses [1, 5, 6, 4, 7] the loop keeps three orders, those with 5, 6
                    // and 7, in their original order.
                    if (orderBean.getStatus() == 6 || orderBean.getStatus() == 5 || orderBean.getStatus() == 7){
                        doneOrders.add(orderBean);
                    }
                }

                // The page's data is replaced in place so that GroupUtils.groupOrders sees only the
                // kept orders.
                pages.getData().setData(doneOrders);
            }

            ArrayList<GroupOrderEntity> groups = GroupUtils.groupOrders(pages.getData());
            // If the filter keeps nothing, the list is cleared.
            if (groups != null) {
                // Replaces the old groups instead of adding to them, so a refresh shows only the
                // latest filtered page.
                orderList = groups;
                adapter.setOrders(orderList, true);
            }
        }
        // Stops the indicator whether or not a page arrived.
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void showOrderPageError(String message) {
        // The groups already on screen stay, and the message is not used.
        refreshLayout.setRefreshing(false);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void onRefresh() {
        refreshLayout.setRefreshing(true);

        if (userRole == 2) {
            // These must pass the same arguments as the first load in initView.
            presenter.loadOrders(token, 0, 200, -1, "");
        } else if (userRole == 256) {
            presenter.loadOrders(token, 0, 200, -1, "3");
        } else {
            // Other roles send no request, so nothing else would stop the spinner.
            refreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The key must match the one read in initView.
        outState.putSerializable("list", orderList);
        super.onSaveInstanceState(outState);
    }
}
