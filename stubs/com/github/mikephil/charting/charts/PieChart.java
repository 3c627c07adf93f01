package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

/**
 * Stand-in for MPAndroidChart (not served; a renderer):  a pie chart. Each entry is a slice
 * sized by its share of the total, with a hole in the middle (radius in percent of the pie's) and
 * the entry's label, when entry labels are drawn, or its value on it; {@code setCenterText(text)} sets the text
 * in the hole.
 */
public class PieChart extends Chart<PieData> {

    private final RectF oval = new RectF();
    private boolean drawEntryLabels = true;
    private CharSequence centerText = "";
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    /** The sum of every slice's value. */
    public float getTotal() {
        float total = 0f;
        if (data != null) {
            for (PieDataSet set : data.getDataSets()) {
                for (PieEntry entry : set.getEntries()) {
                    total += entry.getY();
                }
            }
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = getTotal();
        if (total <= 0f) {
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float angle = -90f;
        for (PieDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntries().size(); i++) {
                PieEntry entry = set.getEntries().get(i);
                float sweep = entry.getY() / total * 360f;
                paint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle, sweep, true, paint);
                double middle = Math.toRadians(angle + sweep / 2f);
                float textRadius = radius * (1f + holeRadius / 100f) / 2f;
                float x = cx + (float) (Math.cos(middle) * textRadius);
                float y = cy + (float) (Math.sin(middle) * textRadius);
                // MPAndroidChart writes both the label and the value when both are on; this stub
                // writes the value only when entry labels are off.
                if (drawEntryLabels) {
                    paint.setColor(Color.WHITE);
                    canvas.drawText(entry.getLabel(), x, y, paint);
                } else if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, entry.getY(), x, y);
                }
                angle += sweep;
            }
        }
        paint.setColor(Color.WHITE);
        paint.setAlpha(100);
        canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, paint);
        paint.setAlpha(255);
        canvas.drawCircle(cx, cy, radius * holeRadius / 100f, paint);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(android.graphics.Paint.Align.CENTER);
        canvas.drawText(centerText.toString(), cx, cy, paint);
    }
}
