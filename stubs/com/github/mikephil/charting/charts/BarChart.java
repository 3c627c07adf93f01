package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  a bar chart. It draws each entry as a
 * bar from zero, scaled to the highest one, with its value above it while fewer entries than
 * {@link #setMaxVisibleValueCount(int)} are shown; with {@link #setFitBars(boolean)} half a bar of
 * room is left at each end.
 */
public class BarChart extends Chart<BarData> {

    private static final float BAR_WIDTH = 0.85f;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private int maxVisibleValueCount = 100;
    /**
     * MPAndroidChart uses these settings to allow pinch zoom and to draw bar shadows and the grid
     * background. This stub stores them but never reads them, and it never draws the axes or grid
     * lines.
     */
    private boolean pinchZoom;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean fitBars;

    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // MPAndroidChart writes its no-data text when there is no data; this stub leaves the view
        // blank.
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0f;
        int count = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (BarEntry entry : set.getEntries()) {
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
                count++;
            }
        }
        if (count == 0 || maxY <= 0f) {
            return;
        }
        float pad = fitBars ? BAR_WIDTH / 2f : 0f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - left - getPaddingRight();
        float height = getHeight() - top - getPaddingBottom();
        float unit = width / Math.max(maxX - minX + 2 * pad, 1f);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                BarEntry entry = set.getEntries().get(i);
                float center = left + (entry.getX() - minX + pad) * unit;
                float barTop = top + height * (1f - entry.getY() / maxY);
                paint.setColor(set.getColor(i));
                canvas.drawRect(center - unit * BAR_WIDTH / 2f, barTop, center + unit * BAR_WIDTH / 2f,
                        top + height, paint);
                if (count < maxVisibleValueCount) {
                    drawValue(canvas, entry.getY(), center, barTop);
                }
            }
        }
    }
}
