/*
 * A single-span grid layout manager whose setSpanSizeLookup override does not apply the lookup it
 * receives.
 */
package com.dortatra.yanglao.ui.widget.grouprecycler;

import android.support.v7.widget.GridLayoutManager;

public class GroupedGridLayoutManager extends GridLayoutManager {

    protected GroupedGridLayoutManager() {
        super(null, 1);
    }

    @Override
    public void setSpanSizeLookup(SpanSizeLookup spanSizeLookup) {

    }

}
