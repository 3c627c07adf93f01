/*
 * Shows the user's orders as grouped rows, with a total of payments and a time header. initView
 * builds the list and adapter, asks the presenter for orders using the stored token, and shows a
 * saved time. The View2 callback showOrderList then sums payments, groups the orders into records
 * and feeds the adapter. A child click reads the tapped order out of records, and status 6 opens
 * the rating page. The header time can be changed through a date picker that saves its choice in
 * shared preferences.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import com.dortatra.yanglao.b.injection.FragmentComponent;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.report.OrderListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.waiter.GroupOrderEntity;
import com.dortatra.yanglao.mvp.presenter2.OrderPresenter;
import com.dortatra.yanglao.ui.adapter.RestaurantRecordAdapter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.widget.datepicker.DateFormatter;
import com.dortatra.yanglao.ui.widget.datepicker.DatePickerDialog;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupItem;
import com.dortatra.yanglao.ui.widget.grouprecycler.GroupViewHolder;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.util.GroupUtils;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;
import com.dortatra.yanglao.util.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;

public class RestaurantRecordFragment extends BaseFragment<OrderPresenter> implements OrderListContract.View2 {

    private static final String TAG = RestaurantRecordFragment.class.getSimpleName();

    /**
     * Filled by RestaurantRecordFragment_ViewBinding and cleared on unbind, so these views are
     * usable only between the two.
     */
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.restaurant_record_rv)
    RecyclerView rvList;
    @BindView(R.id.tv_record_time)
    TextView headTimeTv;
    @BindView(R.id.tv_record_money)
    TextView moneyTv;

    RestaurantRecordAdapter adapter;

    /**
     * Grouped orders from the latest response; null until showOrderList runs, and the child-click
     * listener indexes into it.
     */
    ArrayList<GroupOrderEntity> records;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_record;
    }

    @Override
    protected void injectComponent(DaoSessionProvider provider) {
        // Injects this fragment through a component built from the given provider; initView calls
        // presenter, so it relies on this having run.
        FragmentComponent.builder().daoSessionProvider(provider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * Only defers to the base class; the result of the 101 request from the rating page gets no
     * extra handling here.
     */
    @Override
    protected void onFragmentResult(int requestCode, int resultCode, Intent data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        rvList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Starts empty so the list can be attached at once; real rows arrive with showOrderList.
        adapter = new RestaurantRecordAdapter(getContext(), new ArrayList<>());
        adapter.setOnGroupClickListener(new GroupItem.OnGroupClickListener() {
            @Override
            public void onGroupClick(GroupItem group, GroupViewHolder holder, int groupPosition) {

            }
        });

        adapter.setOnChildClickListener(new GroupItem.OnChildClickListener() {
            @Override
            public void onChildClick(GroupItem group, GroupViewHolder holder, int groupPosition, int childPosition) {
                // Positions index records, which is the list last handed to the adapter. Both must
                // be replaced together or a click lands on the wrong order.
                OrderBean order = records.get(groupPosition).getChildren().get(childPosition);
                // Orders in status 6 open the rating page
                if (order.getStatus() == 6) {
                    // The rating page receives the order's gid, its getTheOldName value and its
                    // formatted create time under its own keys.
                    Bundle bundle = new Bundle();
                    bundle.putString(RestaurantRatingFragment.ORDER_ID_KEY, order.getGid());
                    bundle.putString(RestaurantRatingFragment.ORDER_NAME_KEY, order.getTheOldName());
                    bundle.putString(RestaurantRatingFragment.ORDER_TIME_KEY, DateUtils.formatDate(order.getCreateTime()));
                    // Request code 101 routes the rating page's result back to onFragmentResult.
                    startFragmentForResult(RestaurantRatingFragment.newInstance(bundle), 101);
                }
            }
        });
        rvList.setAdapter(adapter);

        // An empty string is the fallback when no token is stored; the token and the fixed
        // arguments 0 and 500 go straight to loadOrders.
        String token = (String) SpUtils.get(getContext(), "token", "");
        presenter.loadOrders(token, 0, 500);

        String defTime = "2019-01-01 00:00";
        String beginTime = (String) SpUtils.get(getContext(), "restaurant_record_time", defTime);
        // The saved time is shown first; showOrderList replaces it with the first order's time
        // once orders arrive.
        String headTime = DateUtils.convertDate(beginTime);
        headTimeTv.setText(headTime);
    }

    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(view -> popBackStack());
        topBar.setTitle("就餐记录");
    }

    @OnClick({R.id.ll_record_time})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.ll_record_time:
                showDatePicker();
                Logger.log(TAG, "onViewClicked");
                break;

            default:
                break;
        }
    }

    private void showDatePicker() {
        String defTime = "2019-01-01 00:00";
        // The saved choice, or the fallback, is the picker's initial selection; the selectable
        // range runs from the fixed start to now.
        String beginTime = (String) SpUtils.get(getContext(), "restaurant_record_time", defTime);
        String endTime = DateFormatter.format(System.currentTimeMillis(), true);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(long date) {
                // Saved before the header changes, so the next picker and the next initView start
                // from this choice.
                String newDate = DateFormatter.format(date, true);
                SpUtils.put(getContext(), "restaurant_record_time", newDate);
                String headTime = DateUtils.convertDate(newDate);
                // The header changes only when convertDate returns non-empty text; the order list
                // is not reloaded.
                if(headTime != null && headTime.length() > 0)headTimeTv.setText(headTime);

                Logger.log(TAG,headTime);
            }
        }, defTime, endTime);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setCanceledOnTouchOutside(true);
        datePickerDialog.setShowDay(true);
        datePickerDialog.setShowTime(true);
        datePickerDialog.show(beginTime);
    }

    @Override
    public void showOrderList(BaseResponse<BasePages<OrderBean>> response) {
        // Sums every order in the page: for example, payments of 12.5 and 7.5 give 20.0, which
        // formatNumber renders for the money label.
        double total = 0;
        for (OrderBean orderBean: response.getData().getData()) {
            total += orderBean.getPayment();
        }
        moneyTv.setText("共收款：" + StringUtils.formatNumber(total) + " 元");
        // records is reassigned on every response, but the adapter and header change only when
        // grouping yields at least one group.
        records = GroupUtils.groupOrders(response.getData());

        if (records != null && records.size() > 0) {
            adapter.setRecords(records, true);
            // Reads the first child of the first group, so that group must be non-empty; its
            // create time overrides the header set in initView.
            OrderBean firstOrder = records.get(0).getChildren().get(0);
            if (firstOrder != null && firstOrder.getCreateTime() != null) {
                String headTime = DateUtils.formatDate(firstOrder.getCreateTime());
                if (headTime != null) headTimeTv.setText(headTime);
            }
        }
    }

    /**
     * Load errors leave the list, total and header unchanged.
     */
    @Override
    public void showOrderListError(String errorMsg) {

    }
}
