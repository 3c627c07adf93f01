/*
 * Home page for canteen staff. When the view is set up, it hides the statistics area, reads the
 * saved login token and asks StatisticsPresenter to load today's statistics. showStatistics then
 * fills in the reception count, income and provider name. Each of the six click targets opens a
 * different fragment through startFragment.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.report.StatisticsContract;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.restaurant.Statistics;
import com.dortatra.yanglao.mvp.presenter2.StatisticsPresenter;
import com.dortatra.yanglao.ui.fragment.FaceFragment;
import com.dortatra.yanglao.ui.fragment.SettingFragment;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.ui.fragment.serviceprovider.ProviderFragment;
import com.dortatra.yanglao.util.SpUtils;
import com.dortatra.yanglao.util.StringUtils;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

/**
 * 食堂工作人员 主页
 */

public class RestaurantHomeFragment extends BaseFragment<StatisticsPresenter> implements
        StatisticsContract.View2 {
    private static final String TAG = "RestaurantHomeFragment";
    @BindView(R.id.tv_restaurant_home_reception)
    TextView receptionTv;
    @BindView(R.id.tv_restaurant_home_income)
    TextView incomeTv;
    @BindView(R.id.tv_restaurant_home_name)
    TextView nameTv;
    @BindView(R.id.ll_restaurant_home_reception)
    LinearLayout receptionLl;
    @BindView(R.id.tv_restaurant_home_tip)
    TextView tipTv;

    /**
     * 控制 统计数据区域是否可见
     *
     * @param visible true 可见
     */
    private void updateReceptionVisibility(boolean visible) {
        if (visible) {
            tipTv.setVisibility(View.GONE);
            receptionLl.setVisibility(View.VISIBLE);
        } else {
            tipTv.setVisibility(View.VISIBLE);
            receptionLl.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_home;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The tip shows until statistics arrive; a response with null data leaves it in place.
        updateReceptionVisibility(false);
        // Runs after BaseFragment.onCreateView set light mode, so this page ends up with a dark
        // status bar.
        QMUIStatusBarHelper.setStatusBarDarkMode(getBaseFragmentActivity());
        // Falls back to an empty string when no token is stored, and the value is passed on
        // unchanged.
        String loginToken = (String) SpUtils.get(getContext(), "token", "");
        presenter.loadStatistics(loginToken);
    }

    @Override
    protected void injectComponent(DaoSessionProvider applicationComponent) {
        // Called from BaseFragment.onCreate. The inject call sets presenter before the base class
        // attaches it.
        FragmentComponent.builder()
                .daoSessionProvider(applicationComponent)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showStatistics(BaseResponse<Statistics> data) {
        Statistics statistics = data.getData();
        // A response without data changes nothing on screen.
        if (statistics != null) {
            updateReceptionVisibility(true);
            // The count is wrapped in a font tag, so an orderCount of 12 renders as "今日接待 12 位老人"
            // with 12 in #FF6600 once Html.fromHtml parses it.
            String receptionText = "今日接待 <font color='#FF6600'>" + statistics.getOrderCount() + "</font> 位老人";
            // The amount passes through StringUtils.formatAmount before it is highlighted the same
            // way as the count.
            String incomeText = "收入 <font color='#FF6600'>" + StringUtils.formatAmount(statistics.getInCome()) + "</font> 元";
            receptionTv.setText(Html.fromHtml(receptionText));
            incomeTv.setText(Html.fromHtml(incomeText));
            nameTv.setText(statistics.getServiceProviderName());
        }
    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public void showStatisticsError(String msg) {

    }

    @OnClick({R.id.btn_restaurant_home_01, R.id.btn_restaurant_home_02, R.id.btn_restaurant_home_03,
            R.id.btn_restaurant_home_04, R.id.iv_restaurant_home_setting, R.id.ll_face_picture})
    public void onViewClicked(View view) {
        // Each case assigns fragment and returns nothing else, so startFragment always receives a
        // non-null page.
        BaseFragment fragment;
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_restaurant_home_01:
                bundle = new Bundle();
                // Tells RestaurantPayFragment which payment type to start with.
                bundle.putString("pay_type", "pay_type_social");
                fragment = RestaurantPayFragment.newInstance(bundle);
                break;
            case R.id.btn_restaurant_home_02:
                fragment = new RestaurantProxyRechargeFragment();
                break;
            case R.id.btn_restaurant_home_03:
                fragment = new RestaurantRecordFragment();
                break;
            case R.id.btn_restaurant_home_04:
                fragment = new ProviderFragment();
                break;
            case R.id.iv_restaurant_home_setting: // 设置
                fragment = new SettingFragment();
                break;
            case R.id.ll_face_picture:
                bundle = new Bundle();
                // Tells FaceFragment which face flow the canteen screen is opening.
                bundle.putString("face_type", "face_type_restaurant");
                fragment = FaceFragment.newInstance(bundle);
                break;
            default:
                // Any other id leaves without navigating.
                return;
        }
        startFragment(fragment);
    }
}
