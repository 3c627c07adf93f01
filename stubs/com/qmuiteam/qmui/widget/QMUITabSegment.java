package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for QMUI's QMUITabSegment (QMUI is not served): a row of equally wide tabs, one of them
 * selected, with the normal and selected text and background colours set here and an optional
 * indicator line under (or over) the selected tab. Linked to a ViewPager, a tab tap turns the page
 * and a page turn selects the tab.
 */
public class QMUITabSegment extends LinearLayout {

    /** One tab: its text and, optionally, an icon for the normal and the selected state. */
    public static class Tab {
        private final Drawable normalIcon;
        private final Drawable selectedIcon;
        private final String text;
        private final boolean dynamicChangeIconColor;
        private int signCountMarginLeft;
        private int signCountMarginTop;

        public Tab(String text) {
            this(null, null, text, false);
        }

        /** With dynamicChangeIconColor the icon is tinted with the tab's current text colour. */
        public Tab(Drawable normalIcon, Drawable selectedIcon, String text, boolean dynamicChangeIconColor) {
            this.normalIcon = normalIcon;
            this.selectedIcon = selectedIcon;
            this.text = text;
            this.dynamicChangeIconColor = dynamicChangeIconColor;
        }

        /** The left and top margins, in px, of the count sign shown on the tab. */
        public void setSignCountMargin(int marginLeft, int marginTop) {
            // The margins are only stored, since this stub draws no count sign, unlike QMUI's tab
            // segment, which places its sign with them.
            signCountMarginLeft = marginLeft;
            signCountMarginTop = marginTop;
        }
    }

    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint();
    private int selectedIndex = -1;
    private int normalColor = Color.GRAY;
    private int selectedColor = Color.BLUE;
    private int normalBackgroundColor = Color.TRANSPARENT;
    private int selectedBackgroundColor = Color.TRANSPARENT;
    private boolean hasIndicator;
    private boolean indicatorTop;
    private boolean indicatorWidthAdjustContent;
    private ViewPager viewPager;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Only the page selection is heard, so the indicator jumps once the page settles,
            // unlike QMUI, which moves it along with the scroll.
            selectTab(position);
        }
    };

    public QMUITabSegment(Context context) {
        this(context, null);
    }

    public QMUITabSegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    /** Removes every tab. */
    public void reset() {
        tabs.clear();
        selectedIndex = -1;
        removeAllViews();
    }

    public QMUITabSegment addTab(Tab tab) {
        tabs.add(tab);
        addView(makeTabView(tabs.size() - 1));
        refresh();
        return this;
    }

    /** Rebuilds the tab views from the tabs added. */
    public void notifyDataChanged() {
        removeAllViews();
        for (int i = 0; i < tabs.size(); i++) {
            addView(makeTabView(i));
        }
        refresh();
    }

    public void selectTab(int index) {
        if (index < 0 || index >= tabs.size()) {
            return;
        }
        selectedIndex = index;
        refresh();
        if (viewPager != null && viewPager.getCurrentItem() != index) {
            viewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Links the tabs to the pager. With useAdapterTitle the tabs are made anew from the adapter's
     * page titles; otherwise the tabs already added stay.
     */
    public void setupWithViewPager(ViewPager pager, boolean useAdapterTitle) {
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = pager;
        if (pager == null) {
            return;
        }
        PagerAdapter adapter = pager.getAdapter();
        if (useAdapterTitle && adapter != null) {
            reset();
            for (int i = 0; i < adapter.getCount(); i++) {
                CharSequence title = adapter.getPageTitle(i);
                addTab(new Tab(title == null ? "" : title.toString()));
            }
        }
        // No adapter observer is registered, so later adapter changes leave the tabs as they are,
        // unlike QMUI, which can rebuild them when the adapter's data changes.
        pager.addOnPageChangeListener(pageListener);
        if (!tabs.isEmpty()) {
            selectTab(Math.min(pager.getCurrentItem(), tabs.size() - 1));
        }
    }

    public void setDefaultNormalColor(int color) {
        normalColor = color;
        refresh();
    }

    public void setDefaultSelectedColor(int color) {
        selectedColor = color;
        refresh();
    }

    public void setDefaultNormalBackgroundColor(int color) {
        normalBackgroundColor = color;
        refresh();
    }

    public void setDefaultSelectedBackgroundColor(int color) {
        selectedBackgroundColor = color;
        refresh();
    }

    public void setHasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
        invalidate();
    }

    /** True puts the indicator over the tabs, false under them. */
    public void setIndicatorPosition(boolean top) {
        indicatorTop = top;
        invalidate();
    }

    /** True makes the indicator as wide as the tab's text, false as wide as the tab. */
    public void setIndicatorWidthAdjustContent(boolean adjustContent) {
        indicatorWidthAdjustContent = adjustContent;
        invalidate();
    }

    private View makeTabView(final int index) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER);
        view.setText(tabs.get(index).text);
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectTab(index);
            }
        });
        view.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        return view;
    }

    private void refresh() {
        for (int i = 0; i < getChildCount() && i < tabs.size(); i++) {
            TextView view = (TextView) getChildAt(i);
            Tab tab = tabs.get(i);
            boolean selected = i == selectedIndex;
            int color = selected ? selectedColor : normalColor;
            view.setTextColor(color);
            view.setBackgroundColor(selected ? selectedBackgroundColor : normalBackgroundColor);
            Drawable icon = selected && tab.selectedIcon != null ? tab.selectedIcon : tab.normalIcon;
            if (icon != null && tab.dynamicChangeIconColor) {
                icon = icon.mutate();
                icon.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            }
            view.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!hasIndicator || selectedIndex < 0 || selectedIndex >= getChildCount()) {
            return;
        }
        TextView tab = (TextView) getChildAt(selectedIndex);
        float left = tab.getLeft();
        float right = tab.getRight();
        if (indicatorWidthAdjustContent) {
            float textWidth = tab.getPaint().measureText(tab.getText().toString());
            float center = (left + right) / 2f;
            left = center - textWidth / 2f;
            right = center + textWidth / 2f;
        }
        float height = 2 * getResources().getDisplayMetrics().density;
        float top = indicatorTop ? 0 : getHeight() - height;
        indicatorPaint.setColor(selectedColor);
        canvas.drawRect(left, top, right, top + height, indicatorPaint);
    }
}
