/*
 * Hosts the waiter's main screen: a pager of four child pages that cannot be swiped, linked to a
 * tab segment. initView creates the child fragments, reusing any that already exist. initViewPager
 * then installs the adapter, and initTabs builds the tabs before the segment is tied to the pager.
 * The fragment is registered on the default EventBus while resumed. There, a
 * "message_waiter_order" string event, posted by WaiterHomeFragment, or a "push_message" intent
 * extra selects the orders tab at index 1.
 */
package com.dortatra.yanglao.ui.fragment.waiter;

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

public class WaiterFragment extends BaseFragment<HomePresenter> implements PlainView {

    private static final String logTag = "WaiterFragment";

    @BindView(R.id.tabs)
    QMUITabSegment mTabSegment;
    @BindView(R.id.pager)
    QMUIViewPager mViewPager;

    /**
     * Tab objects are rebuilt by initTabs. The order in which they are added matches pager
     * positions 0 to 3.
     */
    QMUITabSegment.Tab homeTab;
    QMUITabSegment.Tab orderTab;
    QMUITabSegment.Tab recordTab;
    QMUITabSegment.Tab ownTab;

    /**
     * Held so that the adapter hands out the same page instances each time it asks.
     */
    private WaiterHomeFragment homeFragment;
    private WaiterOrderFragment orderFragment;
    private WaiterCheckFragment checkFragment;
    private SettingFragment settingFragment;

    @Override
    protected int getLayoutId(){
        return R.layout.fragment_waiter;
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

      // Child pages are created once and reused if initView runs again, so their state
      // survives.
      if (homeFragment == null) {
        homeFragment = new WaiterHomeFragment();
      }

      if (orderFragment == null) {
        orderFragment = new WaiterOrderFragment();
      }

      if (checkFragment == null) {
        checkFragment = new WaiterCheckFragment();
      }

      if (settingFragment == null) {
        settingFragment = new SettingFragment();
      }

      initViewPager();
    }

    private void initViewPager() {
      com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter mPagerAdapter = new com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter(getChildFragmentManager()) {
        @Override
        public int getCount() {
          // Must agree with the four cases in createFragment and the four tabs added in initTabs.
          return 4;
        }

        @Override
        public com.qmuiteam.qmui.arch.QMUIFragment createFragment(int position) {
          switch (position) {
            case 0:
              return homeFragment;
            case 1:
              return orderFragment;
            case 2:
              return checkFragment;
            case 3:
              return settingFragment;
            // Any other position falls back to the home page.
            default:
              return homeFragment;
          }
        }
      };

      mViewPager.setAdapter(mPagerAdapter);
      // With swiping off, pages change only through the tabs or through selectTab calls.
      mViewPager.setSwipeable(false);

      initTabs();
      // Tabs are added before linking. The false argument stops the segment from taking titles
      // from the adapter, which supplies none, so the tabs built in initTabs are kept.
      mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private void initTabs() {
      int normalColor = getResources().getColor(R.color.app_txt_segment_n_bg);
      int selectColor = getResources().getColor(R.color.app_txt_segment_s_bg);
      int selectBgColor = getResources().getColor(R.color.app_bg_segment_s);
      int normalBgColor = getResources().getColor(R.color.app_bg_segment_n);
      // reset removes tabs from an earlier call, so running setup again does not duplicate them.
      mTabSegment.reset();
      mTabSegment.setDefaultNormalColor(normalColor);
      mTabSegment.setDefaultSelectedColor(selectColor);
      mTabSegment.setDefaultSelectedBackgroundColor(selectBgColor);
      mTabSegment.setDefaultNormalBackgroundColor(normalBgColor);

      homeTab = new QMUITabSegment.Tab(
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_home),
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_home_s),
          "首页", false);
      // Only the home tab sets a sign-count margin, using 0 and 1dp converted to pixels.
      homeTab.setSignCountMargin(0, com.qmuiteam.qmui.util.QMUIDisplayHelper.dp2px(getContext(), 1));

      orderTab = new QMUITabSegment.Tab(
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_order),
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_order_s),
          "订单", false);

      recordTab = new QMUITabSegment.Tab(
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_record),
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_record_s),
          "打卡记录", false);

      ownTab = new QMUITabSegment.Tab(
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_own),
          ContextCompat.getDrawable(getContext(), R.drawable.ic_navi_own_s),
          "我的", false);

      mTabSegment.addTab(homeTab)
          .addTab(orderTab)
          .addTab(recordTab)
          .addTab(ownTab);

      // Selects the home tab, then refreshes the segment so the new tabs and colours are drawn.
      mTabSegment.selectTab(0);
      mTabSegment.notifyDataChanged();
    }

  @Override
  protected void injectComponent(DaoSessionProvider daoSession) {
    FragmentComponent.builder()
        .daoSessionProvider(daoSession).fragmentModule(new FragmentModule(this)).build().inject(this);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEventMessage(String message) {
    if ("message_waiter_order".equals(message)) {
      mTabSegment.selectTab(1);
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Unregistering here pairs with registering in onResume, so events are handled only while this
    // fragment is resumed.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onResume() {
    super.onResume();
    EventBus.getDefault().register(this);
    // The activity intent is checked on every resume. An extra whose value is also "push_message"
    // selects the orders tab.
    String extra = getActivity().getIntent().getStringExtra("push_message");
    if (extra != null) {
      if (extra.equals("push_message")) {
        mTabSegment.selectTab(1);
      }
    }
  }
}
