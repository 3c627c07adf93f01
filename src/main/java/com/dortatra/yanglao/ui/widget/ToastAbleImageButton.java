/*
 * Image view that shows its toastText XML attribute as a short toast on long press, placed beside
 * the view. It registers itself as the long-click listener only when that text is non-empty, so
 * views built in code or without the attribute get no toast.
 */
package com.dortatra.yanglao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.dortatra.yanglao.AppResources;
import com.dortatra.yanglao.R;
import com.dortatra.yanglao.util.ScreenSize;
import com.dortatra.yanglao.util.StringUtils;

/**
 * ImageButton with the ability to use and show toast hint message.
 */
public class ToastAbleImageButton extends AppCompatImageView implements View.OnLongClickListener {

    private String toastText;

    public ToastAbleImageButton(Context context) {
        super(context);
        initAttributes(null);
    }

    public ToastAbleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public ToastAbleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.Styleable.ToastAbleImageButton);
            try {
                toastText = typedArray.getString(R.styleable.ToastAbleImageButton_toastText);
            } finally {
                typedArray.recycle();
            }
            if (!StringUtils.isEmpty(toastText)) {
                setOnLongClickListener(this);
            }
        }
    }

    @Override
    public boolean onLongClick(View v) {
        Toast toast = Toast.makeText(getContext(), toastText, Toast.LENGTH_SHORT);
        int[] viewLocations = new int[2];
        v.getLocationInWindow(viewLocations);
        // Compares the view's centre with the screen centre: on a 1080-pixel screen, a 100-pixel
        // view at x 200 has centre 250, which is below 540, so the toast starts at x 300 to its
        // right and halfway down the view.
        boolean alignRight = viewLocations[0] + (v.getWidth() / 2) < ScreenSize.width / 2;
        if (alignRight) {
            toast.setGravity(Gravity.START | Gravity.TOP, viewLocations[0] + v.getWidth(), viewLocations[1] + v.getHeight() / 2);
        } else {
            // END gravity measures x from the right edge, so the screen width minus the view's
            // left puts the toast's right side at the view's left edge.
            toast.setGravity(Gravity.END | Gravity.TOP, ScreenSize.width - viewLocations[0], viewLocations[1] + v.getHeight() / 2);
        }
        toast.show();
        return true;
    }
}
