/*
 * Hosts the provider's order lists. Four list pages sit in a view pager, a tab segment with four
 * tabs is tied to it, and the top bar carries the platform title. initView creates the pages
 * first; initViewPager then sets the adapter, builds the tabs and links the segment to the pager,
 * in that order. While resumed, the fragment is registered on the default EventBus, and a
 * "message_provider_order_waite" string event switches to the second tab.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.os.Bundle;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.provider.OrderPageContract;
import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.BaseResponse;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.presenter.provider.OrderListPresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 服务商订单
 */
public class ProviderOrderFragment extends BaseFragment<OrderListPresenter> implements OrderPageContract.View2 {

    private static final String TAG = "ProviderOrderFragment";

    /**
     * One page per tab. Each is created in initView and handed out again by the pager adapter.
     */
    ProviderOrderListFragment listFragment;
    ProviderOrderListUndoFragment undoFragment;
    ProviderOrderListDoingFragment doingFragment;
    ProviderOrderListDoneFragment doneFragment;

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.vp_provider_order)
    QMUIViewPager mViewPager;

    private void initViewPager() {

        // Returns the cached page for each position and creates one only if the field is still
        // null. Positions follow the order in which initTabSegment adds the tabs.
        QMUIFragmentPagerAdapter pagerAdapter = new QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public QMUIFragment createFragment(int position) {
                switch (position) {
                    case 0:
                        if (listFragment == null) {
                            listFragment = new ProviderOrderListFragment();
                        }
                        return listFragment;
                    case 1:
                        if (undoFragment == null) {
                            undoFragment = new ProviderOrderListUndoFragment();
                        }
                        return undoFragment;
                    case 2:
                        if (doingFragment == null) {
                            doingFragment = new ProviderOrderListDoingFragment();
                        }
                        return doingFragment;
                    case 3:
                        if (doneFragment == null) {
                            doneFragment = new ProviderOrderListDoneFragment();
                        }
                        return doneFragment;
                    // Not reached while getCount returns 4.
                    default:
                        return doneFragment;
                }
            }

            @Override
            public int getCount() {
                // Must equal the number of tabs added in initTabSegment.
                return 4;
            }
        };
        mViewPager.setAdapter(pagerAdapter);
        initTabSegment();
        // Passing false keeps the tabs built in initTabSegment instead of taking titles from the
        // adapter. The adapter is set first so the segment has pages to follow.
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private void initTabSegment() {
        int normalColor = getResources().getColor(R.color.text_black_33);
        int selectedColor = getResources().getColor(R.color.app_txt_segment_order_s);
        int selectedBackgroundColor = getResources().getColor(R.color.app_primary_color);
        // Normal and selected backgrounds use the same colour, so only the text colour and the
        // indicator mark the selected tab.
        int normalBackgroundColor = getResources().getColor(R.color.app_primary_color);

        // reset clears earlier tabs, so calling this again does not add a second set.
        mTabSegment.reset();
        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectedColor);
        mTabSegment.setDefaultSelectedBackgroundColor(selectedBackgroundColor);
        mTabSegment.setDefaultNormalBackgroundColor(normalBackgroundColor);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);

        QMUITabSegment.Tab allTab = new QMUITabSegment.Tab("全部订单");
        QMUITabSegment.Tab undoTab = new QMUITabSegment.Tab("待分派");
        QMUITabSegment.Tab doingTab = new QMUITabSegment.Tab("服务中");
        QMUITabSegment.Tab doneTab = new QMUITabSegment.Tab("已完成");
        mTabSegment.addTab(allTab);
        mTabSegment.addTab(undoTab);
        mTabSegment.addTab(doingTab);
        mTabSegment.addTab(doneTab);
        mTabSegment.selectTab(0);

        // Rebuilds the segment's views after the tabs and styles above are set.
        mTabSegment.notifyDataChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provider_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The null checks keep existing pages when the view is rebuilt while this fragment object
        // survives, so the adapter hands those same pages out again.
        if (listFragment == null) {
            listFragment = new ProviderOrderListFragment();
        }
        if (undoFragment == null) {
            undoFragment = new ProviderOrderListUndoFragment();
        }
        if (doingFragment == null) {
            doingFragment = new ProviderOrderListDoingFragment();
        }
        if (doneFragment == null) {
            doneFragment = new ProviderOrderListDoneFragment();
        }
        topBar.setTitle("居家养老网络服务平台");
        initViewPager();
    }


    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent.builder().daoSessionProvider(daoSessionProvider).fragmentModule(new FragmentModule(this))
                .build().inject(this);
    }

    @Override
    public void showOrderPage(BaseResponse<BasePages<OrderBean>> result, int orderStatus) {

    }

    @Override
    public void showOrderPageError(String message) {

    }

    @Override
    protected boolean canDragBack() {
        return false;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with the register call in onResume, so events are handled only while the page is
        // resumed. A string posted while paused is not delivered here, and EventBus throws if the
        // same subscriber registers twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        EventBus.getDefault().register(this);
    }

    /**
     * Runs on the main thread, where the tab segment may be touched.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String event) {
        if ("message_provider_order_waite".equals(event)) {
            // Tab 1 is the "待分派" tab. Because the segment is linked to the pager, the pager moves
            // to that page as well.
            mTabSegment.selectTab(1);
        }
    }

}
