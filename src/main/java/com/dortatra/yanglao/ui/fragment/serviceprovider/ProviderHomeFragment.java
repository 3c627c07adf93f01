/*
 * Dashboard page that asks the presenter for two data sets when its view is set up and fills its
 * counters when the results come back through the View2 callbacks. showProviderDay fills four
 * status counts and the order button label; showProviderStat fills order counts and incomes for
 * today, yesterday and the month plus the company name. Tapping the order line posts an EventBus
 * string that ProviderFragment turns into a switch to its order tab. Failed loads leave every view
 * as it was.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.provider.ProviderContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderDay;
import com.dortatra.yanglao.mvp.model.serviceprovider.ProviderStat;
import com.dortatra.yanglao.mvp.presenter.provider.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.SpUtils;

import org.greenrobot.eventbus.EventBus;

import java.text.DecimalFormat;

public class ProviderHomeFragment extends BaseFragment<HomePresenter> implements ProviderContract.View2 {

    private static final String TAG = "ProviderHomeFragment";

    @BindView(R.id.tv_provider_home_company)
    TextView companyTv;
    @BindView(R.id.tv_provider_home_service)
    TextView serviceTv;
    @BindView(R.id.tv_provider_home_servicing)
    TextView servicingTv;
    @BindView(R.id.tv_provider_home_finish)
    TextView finishTv;

    @BindView(R.id.tv_provider_home_today)
    TextView todayTv;
    @BindView(R.id.tv_provider_home_yesterday)
    TextView yesterdayTv;
    @BindView(R.id.tv_provider_home_month)
    TextView monthTv;
    @BindView(R.id.tv_provider_home_today_income)
    TextView todayIncomeTv;
    @BindView(R.id.tv_provider_home_yesterday_income)
    TextView yesterdayIncomeTv;
    @BindView(R.id.tv_provider_home_month_income)
    TextView monthIncomeTv;

    @BindView(R.id.tv_provider_home_order)
    TextView orderTv;

    /**
     * Layout resource of this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provider_home;
    }


    @Override
    protected void initView(Bundle outState) {

        // Dark status bar mode is applied to the hosting activity each time the view is set up.
        com.qmuiteam.qmui.util.QMUIStatusBarHelper.setStatusBarDarkMode(getBaseFragmentActivity());

        // The token read through SpUtils goes to both requests; presenter must already be injected
        // by the time initView runs.
        final String token = (String) SpUtils.get(getContext(), "token", "");

        presenter.loadProviderDay(token);
        presenter.loadProviderStat(token);
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }


    @OnClick({R.id.tv_provider_home_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The posted string is picked up by ProviderFragment.onEventMessage, which selects its
            // order tab.
            case R.id.tv_provider_home_order:
                //跳转到订单并聚焦到待分派订单
                EventBus.getDefault().post("message_provider_order");
                break;
        }
    }

    @Override
    public void showProviderDay(BaseResponse<ProviderDay> data) {
        // Nothing changes unless the response reports success and carries data; each count is
        // written only when non-null, so a missing field keeps its previous text.
        if(data.isSuccess() && data.getData() != null){
            ProviderDay providerDay = data.getData();
            if(providerDay.getServicing() != null){
                servicingTv.setText(providerDay.getServicing()+"");
            }
            if(providerDay.getToService() != null){
                serviceTv.setText(providerDay.getToService()+"");
            }
            if(providerDay.getToReceipt() != null){
                // The pending count goes into the button label, for example 3 gives "待分派 (3)".
                orderTv.setText("待分派 ("+providerDay.getToReceipt()+")");
            }
            if(providerDay.getFinish() != null){
                finishTv.setText(providerDay.getFinish()+"");
            }
        }
    }

    /**
     * Errors are ignored here, so the views keep whatever they showed before.
     */
    @Override
    public void showProviderDayError(String msg) {
    }

    @Override
    public void showProviderStat(BaseResponse<ProviderStat> data) {
        if(data.isSuccess() && data.getData() != null){
            ProviderStat providerStat = data.getData();
            // The "0.00" pattern always prints two decimals: 12.5 becomes "12.50" and 3 becomes
            // "3.00".
            DecimalFormat df = new DecimalFormat("0.00");
            // income is reused for each period and overwritten before every use.
            String income = "";
            // Each period is filled only when present, so a missing today, yesterday or month
            // leaves both its count and its income untouched.
            if(providerStat.getMonth() != null){
                monthTv.setText(providerStat.getMonth().getOrderCount()+"");
                income = df.format(providerStat.getMonth().getInCome());
                monthIncomeTv.setText(income);
            }
            if(providerStat.getToday() != null){
                todayTv.setText(providerStat.getToday().getOrderCount()+"");
                income = df.format(providerStat.getToday().getInCome());
                todayIncomeTv.setText(income);
            }
            if(providerStat.getYesterday() != null){
                yesterdayTv.setText(providerStat.getYesterday().getOrderCount()+"");
                income = df.format(providerStat.getYesterday().getInCome());
                yesterdayIncomeTv.setText(income);
            }
            if(providerStat.getServiceProviderName() != null){
                companyTv.setText(providerStat.getServiceProviderName());
            }
        }
    }

    /**
     * As with the day error, nothing on screen changes.
     */
    @Override
    public void showProviderStatError(String msg) {
    }
}
