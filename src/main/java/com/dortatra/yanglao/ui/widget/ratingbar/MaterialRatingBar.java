/*
 * Plain RatingBar subclass whose three constructors only pass their arguments on; the stars,
 * rating steps and touch handling all come from RatingBar and the style it is given.
 */
package com.dortatra.yanglao.ui.widget.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * The star bar of the rating forms, inflated from their layouts.
 */
public class MaterialRatingBar extends RatingBar {

    public MaterialRatingBar(Context context) {
        super(context);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
