package com.qmuiteam.qmui.arch;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

/**
 * Stand-in for QMUI's QMUIFragmentPagerAdapter (QMUI is not served): a pager adapter whose pages
 * are the {@link QMUIFragment}s that {@link #createFragment(int)} makes; each page's fragment is
 * made once and kept by the fragment manager.
 */
public abstract class QMUIFragmentPagerAdapter extends FragmentPagerAdapter {

    public QMUIFragmentPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract QMUIFragment createFragment(int position);

    @Override
    public Fragment getItem(int position) {
        return createFragment(position);
    }
}
