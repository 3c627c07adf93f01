/*
 * Hosts three child pages in a view pager that cannot be swiped and is driven by a tab segment.
 * initView builds the pager adapter and the tabs, then links them. While resumed it listens on
 * EventBus for a string that switches to tab 1, and each resume also switches there when the
 * activity's intent carries a matching push extra. The tab fields and the EventBus subscription
 * are the state these steps share.
 */
package com.dortatra.yanglao.ui.fragment.serviceprovider;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.SettingFragment;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProviderFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String TAG = "ProviderFragment";

    @BindView(R.id.pager)
    QMUIViewPager mViewPager;
    @BindView(R.id.tabs)
    QMUITabSegment mTabSegment;

    QMUITabSegment.Tab homeTab;
    QMUITabSegment.Tab orderTab;
    QMUITabSegment.Tab mineTab;

    /**
     * 初始化ViewPager
     */
    private void initViewPager() {
        // Pages are created by position: 0, 1 and 2 map to the three child fragments, and any
        // other position falls back to a home page; getCount fixes the count at three to match the
        // three tabs.
        com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter adapter = new com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter(getChildFragmentManager()) {

            @Override
            public com.qmuiteam.qmui.arch.QMUIFragment createFragment(int position) {
                switch (position) {
                    case 0:
                        return new ProviderHomeFragment();
                    case 1:
                        return new ProviderOrderFragment();
                    case 2:
                        return new SettingFragment();
                }
                return new ProviderHomeFragment();
            }

            @Override
            public int getCount() {
                return 3;
            }
        };
        mViewPager.setAdapter(adapter);
        // With swiping off, pages change only through tab selection.
        mViewPager.setSwipeable(false);
        // Tabs are built before the pager is linked; passing false keeps these tabs instead of
        // titles taken from the adapter.
        initTabs();
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    /**
     * 初始化tab
     */
    private void initTabs(){
        int normalColor = getResources().getColor(R.color.app_txt_segment_n_bg);
        int selectColor = getResources().getColor(R.color.app_txt_segment_s_bg);
        int selectBgColor = getResources().getColor(R.color.app_bg_segment_s);
        int normalBgColor = getResources().getColor(R.color.app_bg_segment_n);
        // reset drops tabs from any earlier call, so running this twice does not give six tabs.
        mTabSegment.reset();
        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectColor);
        mTabSegment.setDefaultSelectedBackgroundColor(selectBgColor);
        mTabSegment.setDefaultNormalBackgroundColor(normalBgColor);
        homeTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_home),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_home_s),
                "首页", false);
        // Only the home tab gets badge margins, 0 and 1dp, the second converted to pixels for the
        // screen density.
        homeTab.setSignCountMargin(0, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 1));
        orderTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_order),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_order_s),
                "订单", false);
        mineTab = new QMUITabSegment.Tab(
                ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_own),
                ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_own_s),
                "我的", false);
        // Tab order has to match the adapter positions, because the event and push handlers both
        // select index 1 to reach the order page.
        mTabSegment.addTab(homeTab).addTab(orderTab).addTab(mineTab);
        mTabSegment.selectTab(0);
        mTabSegment.notifyDataChanged();
    }

    /**
     * Layout resource of this fragment.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_provider;
    }


    @Override
    protected void initView(Bundle outState) {
        initViewPager();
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(String message) {
        // Only this exact string is handled; other String events are ignored. MAIN delivery lets
        // the tab change touch views, and a follow-up string is then posted for other subscribers.
        if ("message_provider_order".equals(message)) {
            mTabSegment.selectTab(1);
            EventBus.getDefault().post("message_provider_order_waite");
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        // Unregistering here pairs with registering in onResume, so events arrive only while this
        // fragment is resumed and it is never registered twice.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        EventBus.getDefault().register(this);
        // The extra is read from the activity's intent and not cleared here, so every resume under
        // that intent selects tab 1 again.
        String pushMsg = getActivity().getIntent().getStringExtra("push_message");
        if (pushMsg != null && pushMsg.equals("push_message")) {
            mTabSegment.selectTab(1);
        }
    }


}
