/*
 * Image view that fills a circle behind its image, in a colour taken from the
 * circleBackgroundColor XML attribute or from setBackgroundColor; onDraw paints the circle first,
 * and the superclass then draws the image over it.
 */
package com.dortatra.yanglao.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.dortatra.yanglao.AppResources;
import com.dortatra.yanglao.R;

public class CircleBackgroundImageView extends AppCompatImageView {
    private int color;
    private Paint paint;

    public CircleBackgroundImageView(Context context) {
        super(context);
        initAttributes(null);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    public CircleBackgroundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        // The paint is created only when attributes are given, so a view built in code draws no
        // circle until setBackgroundColor creates it.
        if (attrs != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AppResources.Styleable.CircleBackgroundImageView);
            try {
                // An absent attribute gives 0, which is a fully transparent ARGB colour, so the
                // circle is drawn but invisible.
                color = typedArray.getInt(R.styleable.CircleBackgroundImageView_circleBackgroundColor, 0);
                paint = new Paint();
                paint.setColor(color);
                paint.setFlags(Paint.ANTI_ALIAS_FLAG);
            } finally {
                typedArray.recycle();
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (paint != null) {
            // Width alone fixes the circle: a 100-pixel-wide view gets centre (50, 50) and radius
            // 50, whatever its height.
            float radius = getWidth() / 2f;
            canvas.drawCircle(radius, radius, radius, paint);
        }
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(int color) {
        // Does not call the superclass, so the view's real background stays as it was;
        // postInvalidate lets this run off the UI thread.
        this.color = color;
        if (this.paint == null) {
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        }
        this.paint.setColor(color);
        this.postInvalidate();
    }
}
