/*
 * Hosts the order screens as three tabs (all, unfinished and finished) in a view pager under a tab
 * bar. initView creates the three child fragments the first time only, sets the title and builds
 * the pager. The pager adapter and the tab bar both rely on the same fixed order and count. The
 * list contract callbacks are empty, so this container does not show orders itself.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

import android.os.Bundle;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract2.WaiterOrderListContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.presenter.order.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.dortatra.yanglao.util.Logger;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class WaiterOrderFragment extends BaseFragment<OrderListPresenter> implements WaiterOrderListContract.View2 {
    private static final String TAG = "WaiterOrderFragment";
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.vp_waiter_order)
    QMUIViewPager mViewPager;

    /**
     * Created once and kept. initView only creates them when null, so re-entering reuses the
     * same child fragments.
     */
    WaiterOrderListFragment listFragment;
    WaiterOrderListUndoneFragment undoneFragment;
    WaiterOrderListDoneFragment doneFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_waiter_order;
    }

    /**
     * The null checks keep existing children when the view is rebuilt, so their state survives.
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        if (listFragment == null) {
            listFragment = new WaiterOrderListFragment();
        }
        if (undoneFragment == null) {
            undoneFragment = new WaiterOrderListUndoneFragment();
        }
        if (doneFragment == null) {
            doneFragment = new WaiterOrderListDoneFragment();
        }

        topBar.setTitle("居家养老网络服务平台");

        initViewPager();
    }

    @Override
    protected void injectComponent(DaoSessionProvider sessionProvider) {
        FragmentComponent.builder()
                .daoSessionProvider(sessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    /**
     * Empty: this container displays no orders itself.
     */
    @Override
    public void showWaiterOrderPage(BaseResponse<BasePages<OrderBean>> response, int orderStatus) {

    }

    @Override
    public void showWaiterOrderPageError(String error) {

    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    /**
     * The adapter hands back the kept child fragments by position. Its count of 3 must match the
     * three tabs added in initTabSegment, and an out-of-range position falls back to the
     * all-orders tab.
     */
    private void initViewPager() {
        com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter adapter = new com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public com.qmuiteam.qmui.arch.QMUIFragment createFragment(final int position) {
                switch (position) {
                    case 0:
                        return listFragment;
                    case 1:
                        return undoneFragment;
                    case 2:
                        return doneFragment;
                    default:
                        return listFragment;
                }
            }

        };
        // The tabs are built before linking the pager; the false argument keeps these tabs instead
        // of taking titles from the adapter, which defines none.
        mViewPager.setAdapter(adapter);
        initTabSegment();
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private void initTabSegment() {

        // Clearing first keeps repeated calls from stacking duplicate tabs.
        mTabSegment.reset();
        mTabSegment.setHasIndicator(true);
        // False places the indicator at the bottom of the tabs.
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        mTabSegment.addTab(new QMUITabSegment.Tab("全部订单"));
        mTabSegment.addTab(new QMUITabSegment.Tab("未完成"));
        mTabSegment.addTab(new QMUITabSegment.Tab("已完成"));

        // Starts on the all-orders tab, matching pager position 0.
        mTabSegment.selectTab(0);

        // Applies the added tabs and settings to the displayed bar.
        mTabSegment.notifyDataChanged();
    }

    /**
     * The lifecycle overrides only add logging.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.log(TAG,"onResume");
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.log(TAG,"onPause");
    }

}
