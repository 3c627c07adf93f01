/*
 * Checks how GroupItem flattens groups into adapter positions: each group takes one header, then
 * its children, then a footer if it has one. The first test calls the adapter methods directly and
 * records the view types and the bind calls per position. The second lays out a real RecyclerView
 * and checks that a child click reports its group and child index.
 */
package com.dortatra.yanglao.ui.widget.grouprecycler;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class GroupItemTest {

    /** Three groups: two children and a footer, no child and no footer, one child and a footer. */
    private static class Groups extends GroupItem {
        /**
         * Children per group, indexed by group position.
         */
        final int[] children = {2, 0, 1};
        /**
         * Whether each group has a footer, indexed the same way.
         */
        final boolean[] footers = {true, false, true};
        /**
         * Records each bind call in order, as h, c or f with the group and child index.
         */
        final List<String> bound = new ArrayList<>();

        Groups(Context context) {
            super(context);
        }

        @Override public int getGroupCount() { return children.length; }
        @Override public int getChildCount(int groupPosition) { return children[groupPosition]; }
        @Override public boolean hasFooter(int groupPosition) { return footers[groupPosition]; }
        @Override public boolean isGroupSticky(int groupPosition) { return false; }
        @Override public int getHeaderLayoutId(int viewType) { return android.R.layout.simple_list_item_1; }
        @Override public int getFooterLayoutId(int viewType) { return android.R.layout.simple_list_item_1; }
        @Override public int getChildLayoutId(int viewType) { return android.R.layout.simple_list_item_1; }
        @Override public void bindGroupViewHolder(GroupViewHolder holder, int g) { bound.add("h" + g); }
        @Override public void bindChildViewHolder(GroupViewHolder holder, int g, int c) { bound.add("c" + g + "." + c); }
        @Override public void bindFooterViewHolder(GroupViewHolder holder, int g) { bound.add("f" + g); }
    }

    @Test
    public void positionsRunHeaderChildrenFooterGroupByGroup() {
        Groups groups = new Groups(RuntimeEnvironment.getApplication());
        GroupViewHolder holder = new GroupViewHolder(new View(RuntimeEnvironment.getApplication()));
        // 8 = (header + 2 children + footer) + (header only) + (header + 1 child + footer) = 4 + 1
        // + 3.
        assertEquals(8, groups.getItemCount());
        int[] types = new int[8];
        for (int i = 0; i < 8; i++) {
            types[i] = groups.getItemViewType(i);
            groups.onBindViewHolder(holder, i);
        }
        int h = GroupItem.TYPE_HEADER, c = GroupItem.TYPE_CHILD, f = GroupItem.TYPE_FOOTER;
        // The empty middle group takes only its header, at position 4.
        assertEquals(Arrays.toString(new int[]{h, c, c, f, h, h, c, f}), Arrays.toString(types));
        assertEquals(Arrays.asList("h0", "c0.0", "c0.1", "f0", "h1", "h2", "c2.0", "f2"), groups.bound);
    }

    @Test
    public void childClickNamesItsGroupAndChild() {
        Groups groups = new Groups(RuntimeEnvironment.getApplication());
        final List<String> clicked = new ArrayList<>();
        groups.setOnChildClickListener(new GroupItem.OnChildClickListener() {
            @Override
            public void onChildClick(GroupItem groupItem, GroupViewHolder holder, int groupPosition, int childPosition) {
                clicked.add(groupPosition + "." + childPosition);
            }
        });
        // A laid-out RecyclerView is needed so holders exist at the adapter positions clicked
        // below.
        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        list.setAdapter(groups);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        // Position 2 is group 0's second child (0.1); position 6 is group 2's first child (2.0).
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        list.findViewHolderForAdapterPosition(6).itemView.performClick();
        assertEquals(Arrays.asList("0.1", "2.0"), clicked);
    }
}
