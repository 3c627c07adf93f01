/*
 * Container screen for recharging on an elder's behalf. It has a back-enabled top bar and a
 * two-tab segment linked to a pager. The first page is RestaurantProxyPersonFragment and the
 * second is RestaurantProxyRecordFragment. initView builds the top bar, then the pager, and the
 * pager's setup in turn configures the tabs before linking them.
 */
package com.dortatra.yanglao.ui.fragment.restaurant;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dortatra.yanglao.R;
import com.dortatra.yanglao.di.module.FragmentModule;
import com.dortatra.yanglao.b.injection.DaoSessionProvider;
import com.dortatra.yanglao.b.injection.FragmentComponent;
import com.dortatra.yanglao.mvp.contract.PlainView;
import com.dortatra.yanglao.mvp.presenter.HomePresenter;
import com.dortatra.yanglao.ui.fragment.base.BaseFragment;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITabSegment;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.QMUIViewPager;

public class RestaurantProxyRechargeFragment extends BaseFragment<HomePresenter>
        implements PlainView{
    private static final String TAG = "RestaurantProxyRechargeFragment";

    @BindView(R.id.topbar)
    QMUITopBar topBar;
    @BindView(R.id.tabSegment)
    QMUITabSegment mTabSegment;
    @BindView(R.id.vp_proxy_recharge)
    QMUIViewPager mViewPager;

    /**
     * Created on first request in createFragment and reused after that. They are built with no
     * arguments.
     */
    RestaurantProxyPersonFragment personFragment;
    RestaurantProxyRecordFragment recordFragment;


    private void initTopBar() {
        topBar.removeAllLeftViews();
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popBackStack();
            }
        });

        topBar.setTitle("代老人充值");
    }

    /**
     * The adapter count of 2 matches the two tabs added in initTabSegment, so each tab maps to one
     * page.
     */
    private void initViewPager() {
        com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter adapter = new com.qmuiteam.qmui.arch.QMUIFragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public com.qmuiteam.qmui.arch.QMUIFragment createFragment(int position) {
                switch (position) {
                    case 0:
                        if (personFragment == null) {
                            personFragment = new RestaurantProxyPersonFragment();
                        }
                        return personFragment;
                    case 1:
                        if (recordFragment == null) {
                            recordFragment = new RestaurantProxyRecordFragment();
                        }
                        return recordFragment;
                }

                // Positions 0 and 1 are handled above. With a count of 2 the adapter is not asked
                // for any other position, so this line only satisfies the return type.
                return personFragment;
            }
        };
        mViewPager.setAdapter(adapter);
        // The tabs are added before linking. Passing false to setupWithViewPager keeps these
        // hand-added tabs instead of building them from the adapter.
        initTabSegment();
        mTabSegment.setupWithViewPager(mViewPager, false);
    }

    private void initTabSegment() {
        // Both background colors are the same color, so a selected tab differs from the others
        // only by text color and indicator.
        int normalColor = getResources().getColor(R.color.text_black_33);
        int selectedColor = getResources().getColor(R.color.app_txt_segment_order_s);
        int selectColorBg = getResources().getColor(R.color.app_primary_color);
        int unselectColorBg = getResources().getColor(R.color.app_primary_color);

        // reset clears any earlier tabs, so calling this again does not duplicate them.
        mTabSegment.reset();
        mTabSegment.setDefaultNormalColor(normalColor);
        mTabSegment.setDefaultSelectedColor(selectedColor);
        mTabSegment.setDefaultSelectedBackgroundColor(selectColorBg);
        mTabSegment.setDefaultNormalBackgroundColor(unselectColorBg);
        mTabSegment.setHasIndicator(true);
        mTabSegment.setIndicatorPosition(false);
        mTabSegment.setIndicatorWidthAdjustContent(true);
        mTabSegment.addTab(new QMUITabSegment.Tab("确认代充对象"));
        mTabSegment.addTab(new QMUITabSegment.Tab("代充记录"));
        // Selecting tab 0 makes the screen open on the person page.
        mTabSegment.selectTab(0);
        mTabSegment.notifyDataChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_restaurant_proxy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        QMUIStatusBarHelper.setStatusBarDarkMode(getBaseFragmentActivity());

        initTopBar();
        initViewPager();
    }

    @Override
    protected boolean isLazyLoadEnabled() {
        return false;
    }

    @Override
    protected void injectComponent(DaoSessionProvider daoSessionProvider) {
        FragmentComponent
                .builder()
                .daoSessionProvider(daoSessionProvider)
                .fragmentModule(new FragmentModule(this))
                .build()
                .inject(this);
    }

}
