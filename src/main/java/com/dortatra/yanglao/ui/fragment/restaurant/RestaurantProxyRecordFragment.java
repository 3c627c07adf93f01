/*
 * Lists the proxy-recharge bills for one month, with a date label that opens a picker. initView
 * shows the stored month, reads the token and calls reloadData. reloadData, like a date pick, goes
 * through loadMonthBills, which turns a "yyyy-MM" month into start and end times and asks the
 * presenter for bills. The presenter answers through showBillList or showBillListError, which fill
 * the adapter or show a toast. The chosen date is saved through SpUtils under
 * "restaurant_proxy_record_date", so the picker and later reloads reuse it.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.report.BillListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.BillBean;
import com.dortatra.yanglao.mvp.presenter2.BillPresenter;
import com.dortatra.yanglao.ui.adapter.ProxyRechargeAdapter;
import com.dortatra.yanglao.ui.fragment.ListFragment;
import com.dortatra.yanglao.ui.widget.datepicker.DateFormatter;
import com.dortatra.yanglao.ui.widget.datepicker.DatePickerDialog;
import com.dortatra.yanglao.util.DateUtils;
import com.dortatra.yanglao.util.Logger;
import com.dortatra.yanglao.util.SpUtils;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

public class RestaurantProxyRecordFragment extends ListFragment<BillPresenter, ProxyRechargeAdapter> implements BillListContract.View2 {

    private static final String TAG = RestaurantProxyRecordFragment.class.getSimpleName();

    @BindView(R.id.ll_proxy_recharge_date)
    LinearLayout rechargeDateLl;
    @BindView(R.id.tv_proxy_recharge_date)
    TextView rechargeDateTv;

    /**
     * Read once in initView and sent with every bill request.
     */
    private String token;

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    public void showError(String text) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_proxy_record;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The label starts at the month stored from the last pick, the one reloadData() loads,
        // or at the current month if none is stored.
        String currDate = DateFormatter.format(System.currentTimeMillis(), true);
        currDate = DateUtils.toMonth((String) SpUtils.get(getContext(), "restaurant_proxy_record_date", currDate));
        rechargeDateTv.setText(currDate);
        // The token must be read before reloadData(), because loadMonthBills() sends it. It is
        // empty if none was ever stored.
        token = (String) SpUtils.get(getContext(), "token", "");
        reloadData();
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    public void showBillList(BaseResponse<BasePages<BillBean>> response) {
        // The loading indicator is hidden before any branch runs, so it closes whether the reply
        // succeeded or failed.
        hideLoading();
        if (response.isSuccess() && response.getData() != null) {
            List<BillBean> billBeanList = response.getData().getData();
            if (billBeanList != null && billBeanList.size() > 0) {
                // The server's list is reversed in place before display, so the last entry
                // received is shown first.
                Collections.reverse(billBeanList);
                adapter.setData(billBeanList);
                adapter.notifyDataSetChanged();
            } else {
                // An empty result sets an empty list, which clears the previous month's rows
                // instead of leaving them on screen.
                List<BillBean> billBeans = new ArrayList<>();
                adapter.setData(billBeans);
                adapter.notifyDataSetChanged();
                showToast("查无代充值记录");
            }
        } else {
            // A failed reply, or one without data, shows the response's description and leaves the
            // current rows unchanged.
            showErrorToast(response.getDes());
        }
    }

    @Override
    public void showBillListError(String error) {
        hideLoading();
        showErrorToast(error);
    }

    @OnClick({R.id.ll_proxy_recharge_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_proxy_recharge_date:
                showDatePicker();
                break;
        }
    }


    /**
     * 展示日期选择器
     */
    private void showDatePicker() {
        // The picker can select dates from the fixed start bound up to now, and it opens at the
        // last stored date, or at now if none is stored.
        String currDate = DateFormatter.format(System.currentTimeMillis(), true);
        String lastDate = (String) SpUtils.get(getContext(), "restaurant_proxy_record_date", currDate);
        DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSelectListener() {
            @Override
            public void onDateSelected(long date) {
                String selectDate = DateFormatter.format(date, true);
                // The full selected date is stored before it is cut down to a month, so the picker
                // reopens at that exact date, while reloadData uses only its month.
                SpUtils.put(RestaurantProxyRecordFragment.this.getContext(), "restaurant_proxy_record_date", selectDate);
                selectDate = DateUtils.toMonth(selectDate);
                // The label is updated only when toMonth returns non-empty text, but the load
                // below runs either way.
                if (selectDate != null && selectDate.length() > 0) {
                    rechargeDateTv.setText(selectDate);
                }
                Logger.log(TAG, selectDate);
                loadMonthBills(selectDate);
            }
        }, "2019-01-01 00:00:00", currDate);
        datePickerDialog.setCancelable(true);
        datePickerDialog.setShowTime(true);
        datePickerDialog.setScrollLoop(true);
        datePickerDialog.setShowAnim(true);
        datePickerDialog.show(lastDate);
    }



    private void loadMonthBills(String date) {
        try {
            // Calendar.MONTH is zero-based, so one is added. For example, a March string gives 2,
            // and 3 is passed on for both the start and the end bound.
            Calendar calendar = DateFormatter.parse(date, "yyyy-MM");
            String startTime = DateUtils.getMonthStart(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
            String endTime = DateUtils.getMonthEnd(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
            presenter.loadBills(token, 0, 1000, 3, true, startTime, endTime);
            // The loading indicator is shown only after the request has been issued without a
            // parse error.
            showLoading("正在加载...");
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }


    /**
     * 按上次选择的月份加载代充值记录
     */
    @Override
    protected void reloadData() {
        // When nothing has been stored yet, the current time is formatted and reduced to its
        // month, so the first load covers the current month.
        String currDate = DateFormatter.format(System.currentTimeMillis(), true);
        String lastDate = (String) SpUtils.get(getContext(), "restaurant_proxy_record_date", currDate);
        lastDate = DateUtils.toMonth(lastDate);
        loadMonthBills(lastDate);
    }

    @Override
    protected String getEmptyTip() {
        // The empty-list tip is the no-network-data string, so an empty list shows that message.
        return getString(R.string.no_network_data);
    }


}
