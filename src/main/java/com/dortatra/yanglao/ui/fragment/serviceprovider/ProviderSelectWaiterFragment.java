/*
 * Hosts the staff selection screen for an order: a top bar with a back button, two tabs and a
 * pager. The pager's pages are the frequently chosen list and the full list. initView reads the
 * order from the "order_bean" argument and creates both child fragments with it. Only then does it
 * build the pager, whose adapter hands back those same instances. The tabs are added by
 * initTabSegment before setupWithViewPager, which gets false so adapter titles are not used for
 * them.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class ProviderSelectWaiterFragment extends BaseFragment<HomePresenter> implements PlainView {
    private static final String TAG = "ProviderSelectWaiterFragment";
    @BindView(R.id.topbar)
    QMUITopBar topBar;

    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.vp_provider_select_waiter)
    QMUIViewPager mViewPager;

    /**
     * Held so the pager adapter returns one instance per page; if the fragment started without
     * arguments they stay null until the adapter creates them.
     */
    ProviderSelectWaiterListRecentFragment recentFragment;
    ProviderSelectWaiterListFragment listFragment;

    /**
     * The order to assign, passed unchanged to both child lists; null when the arguments are
     * missing or lack "order_bean".
     */
    private OrderBean orderBean;

    /**
     * The bundle should carry the OrderBean under "order_bean"; initView reads it back.
     */
    public static ProviderSelectWaiterFragment newInstance(Bundle bundle) {
        ProviderSelectWaiterFragment fragment = new ProviderSelectWaiterFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initTopBar() {
        // Clears the left views first so a repeated call does not stack a second back button.
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });
        topBar.setTitle("选择服务人员");
    }

    private void initViewPager() {
        com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter pagerAdapter = new com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter(
                getChildFragmentManager()) {
            @Override
            public int getCount() {
                // Fixed at two, matching the two tabs added in initTabSegment, so positions are 0
                // and 1.
                return 2;
            }

            @Override
            public com.qmuiteam.qmui.arch.QMUIFragment createFragment(int position) {
                // Used only when a child is still null; normally initView has already created
                // both, and it holds the same orderBean field.
                Bundle bundle = new Bundle();
                bundle.putSerializable("order_bean", orderBean);
                switch (position) {
                    case 0: {
                        if(recentFragment == null) {
                            recentFragment = ProviderSelectWaiterListRecentFragment.newInstance(bundle);
                        }
                        return recentFragment;
                    }
                    case 1: {
                        if(listFragment == null) {
                            listFragment = ProviderSelectWaiterListFragment.newInstance(bundle);
                        }
                        return listFragment;
                    }
                    default: {
                        if(recentFragment == null) {
                            recentFragment = ProviderSelectWaiterListRecentFragment.newInstance(bundle);
                        }
                        return recentFragment;
                    }
                }
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        // Tabs are added before the pager is linked, so the segment already holds both when
        // setupWithViewPager syncs the selection.
        initTabSegment();
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private void initTabSegment() {
        // reset removes earlier tabs, so calling this again does not duplicate them.
        mTabSegment.reset();
        mTabSegment.setHasIndicator(true);
        // false puts the indicator at the bottom of the tab rather than the top.
        mTabSegment.setIndicatorPosition(false);
        // The indicator width follows the tab's text rather than the full tab.
        mTabSegment.setIndicatorWidthAdjustContent(true);
        QMUITabSegment.Tab recentTab = new QMUITabSegment.Tab("经常选择的");
        mTabSegment.addTab(recentTab);
        QMUITabSegment.Tab allTab = new QMUITabSegment.Tab("全部服务人员");
        mTabSegment.addTab(allTab);
        // Index 0 is the frequently chosen list, the first page the adapter returns.
        mTabSegment.selectTab(0);
        mTabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        //指定视图布局
        return R.layout.fragment_provider_select_waiter;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTopBar();

        Bundle bundle = getArguments();
        // Without arguments no child is created here; the adapter later builds them with a null
        // order.
        if(bundle != null) {
            orderBean = (OrderBean) bundle.getSerializable("order_bean");
            Bundle childArgs = new Bundle();
            childArgs.putSerializable("order_bean", orderBean);

            if(recentFragment == null) {
                recentFragment = ProviderSelectWaiterListRecentFragment.newInstance(childArgs);
            }
            if(listFragment == null) {
                listFragment = ProviderSelectWaiterListFragment.newInstance(childArgs);
            }
        }

        // Runs after the children exist so the adapter returns these instances.
        initViewPager();
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this)).build().inject(this);
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }
}
