package com.qmuiteam.qmui.widget.roundwidget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * Stand-in for QMUI's QMUIRoundButton (QMUI is not served): a button on a white background with a
 * thin grey border whose corners are rounded to half its height.
 */
public class QMUIRoundButton extends AppCompatButton {

    private final GradientDrawable background = new GradientDrawable();

    public QMUIRoundButton(Context context) {
        this(context, null);
    }

    public QMUIRoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The fill and border are fixed here, unlike QMUI's button, which reads its fill, border
        // and radius from XML attributes.
        background.setColor(Color.WHITE);
        background.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), Color.LTGRAY);
        setBackground(background);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        background.setCornerRadius(h / 2f);
    }
}
