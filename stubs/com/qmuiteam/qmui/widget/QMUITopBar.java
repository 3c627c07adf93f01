package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.support.v7.content.res.AppCompatResources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for QMUI's QMUITopBar (QMUI is not served): a bar with a centred title and a row of
 * views at its left.
 */
public class QMUITopBar extends FrameLayout {

    private final LinearLayout leftViews;
    private final TextView titleView;

    public QMUITopBar(Context context) {
        this(context, null);
    }

    public QMUITopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftViews = new LinearLayout(context);
        leftViews.setOrientation(LinearLayout.HORIZONTAL);
        leftViews.setGravity(Gravity.CENTER_VERTICAL);
        addView(leftViews, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setSingleLine(true);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.CENTER));
    }

    public TextView setTitle(String title) {
        titleView.setText(title);
        return titleView;
    }

    public ImageButton addLeftBackImageButton() {
        ImageButton back = new ImageButton(getContext());
        // The icon is AppCompat's back arrow, unlike QMUI's bar, which takes its back icon from
        // its own resources.
        back.setImageDrawable(AppCompatResources.getDrawable(getContext(),
                android.support.v7.appcompat.R.drawable.abc_ic_ab_back_material));
        back.setBackground(null);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                getResources().getDisplayMetrics());
        leftViews.addView(back, new LinearLayout.LayoutParams(size, size));
        return back;
    }

    public void removeAllLeftViews() {
        leftViews.removeAllViews();
    }
}
