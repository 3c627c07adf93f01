package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  a chart view holding its data, its
 * description and its legend; subclasses draw the data.
 */
public abstract class Chart<T extends ChartData<?>> extends View {

    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * MPAndroidChart draws the description and the legend on the chart; this stub only holds them
     * to be configured and never draws them.
     */
    private final Description description = new Description();
    private final Legend legend = new Legend();
    protected T data;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(T data) {
        this.data = data;
        invalidate();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    /** Writes a value at (x, y) as the data asks, if it asks for values at all. */
    protected void drawValue(android.graphics.Canvas canvas, float value, float x, float y) {
        if (!data.isDrawValuesEnabled()) {
            return;
        }
        ValueFormatter formatter = data.getValueFormatter();
        paint.setColor(data.getValueTextColor());
        paint.setTextSize(data.getValueTextSize() * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(formatter == null ? String.valueOf(value) : formatter.getFormattedValue(value),
                x, y, paint);
    }
}
