/*
 * Date and time picker dialog built in code: a bar with cancel, title and confirm sits over five
 * NumberPicker wheels. Any wheel change reads all the wheels into a Calendar through selected()
 * and hands it to refresh(). refresh() clamps the date between begin and end, resets each wheel's
 * bounds and value and rewrites the title. The setters only store flags, which take effect at the
 * next show(String); confirm closes the dialog and reports selected() in milliseconds.
 */
package com.dortatra.yanglao.ui.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.util.Calendar;

/**
 * Bottom dialog with wheels for year, month, day and (optionally) hour and minute. Every wheel keeps
 * to the range between the begin and end dates given as "yyyy-MM-dd HH:mm"; "确定" hands the chosen
 * time to the listener.
 */
public class DatePickerDialog extends Dialog {

    public interface OnDateSelectListener {
        void onDateSelected(long timeMillis);
    }

    private final OnDateSelectListener listener;
    /**
     * Both bound every wheel; a null or unreadable string falls back to the time of construction,
     * so two missing dates leave a range of a few milliseconds that almost always pins every
     * wheel.
     */
    private final Calendar begin;
    private final Calendar end;

    private final TextView titleTv;
    private final NumberPicker yearPicker;
    private final NumberPicker monthPicker;
    private final NumberPicker dayPicker;
    private final NumberPicker hourPicker;
    private final NumberPicker minutePicker;

    private boolean showTitle = false;
    private boolean showYear = true;
    private boolean showMonth = true;
    private boolean showDay = true;
    private boolean showTime = false;
    private boolean showAnim = false;
    private boolean scrollLoop = false;

    public DatePickerDialog(Context context, OnDateSelectListener listener, String beginDate, String endDate) {
        super(context);
        this.listener = listener;
        begin = parseOr(beginDate, Calendar.getInstance());
        end = parseOr(endDate, Calendar.getInstance());
        // requestWindowFeature has to come before the setContentView call below.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancelTv = button(context, "取消");
        titleTv = new TextView(context);
        titleTv.setGravity(Gravity.CENTER);
        TextView okTv = button(context, "确定");
        bar.addView(cancelTv);
        // Weight 1 gives the title all the width left between the two buttons.
        bar.addView(titleTv, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(okTv);
        root.addView(bar);

        LinearLayout wheels = new LinearLayout(context);
        yearPicker = wheel(wheels);
        monthPicker = wheel(wheels);
        dayPicker = wheel(wheels);
        hourPicker = wheel(wheels);
        minutePicker = wheel(wheels);
        root.addView(wheels);
        setContentView(root);

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        okTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (DatePickerDialog.this.listener != null) {
                    DatePickerDialog.this.listener.onDateSelected(selected().getTimeInMillis());
                }
            }
        });
    }

    /**
     * Catching NullPointerException makes a null string fall back just like an unreadable one.
     */
    private static Calendar parseOr(String date, Calendar fallback) {
        try {
            return DateFormatter.parse(date, DateFormatter.DATE_TIME_PATTERN);
        } catch (ParseException | NullPointerException e) {
            return fallback;
        }
    }

    private static TextView button(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        int pad = (int) (14 * context.getResources().getDisplayMetrics().density);
        tv.setPadding(pad, pad, pad, pad);
        return tv;
    }

    private NumberPicker wheel(LinearLayout parent) {
        NumberPicker picker = new NumberPicker(getContext());
        // Keeps the wheels' text fields from taking focus, so no soft keyboard opens and values
        // change only by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker p, int oldVal, int newVal) {
                // Every change rebuilds the full date and runs refresh again; e.g. moving the
                // month wheel to 2 while the day shows 31 gives day 28 or 29 through selected().
                refresh(selected());
            }
        });
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    public void setShowTitle(boolean showTitle) {
        this.showTitle = showTitle;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    /**
     * Adds the hour and minute wheels.
     */
    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    /**
     * Lets each wheel run on from its last value to its first.
     */
    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    /**
     * Slides the dialog in from the bottom; without it the dialog appears at once.
     */
    public void setShowAnim(boolean showAnim) {
        this.showAnim = showAnim;
    }

    /**
     * Shows the wheels at date ("yyyy-MM-dd HH:mm"), kept within the range; an unreadable date
     * starts at the end of the range.
     */
    public void show(String date) {
        // INVISIBLE rather than GONE keeps the title's width, so the two buttons stay at the
        // edges.
        titleTv.setVisibility(showTitle ? View.VISIBLE : View.INVISIBLE);
        yearPicker.setVisibility(showYear ? View.VISIBLE : View.GONE);
        monthPicker.setVisibility(showMonth ? View.VISIBLE : View.GONE);
        dayPicker.setVisibility(showDay ? View.VISIBLE : View.GONE);
        hourPicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        minutePicker.setVisibility(showTime ? View.VISIBLE : View.GONE);
        // A clone, so the fallback handed to refresh is never the end field itself.
        refresh(parseOr(date, (Calendar) end.clone()));

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 0 clears the window animation; Animation_InputMethod is the platform style that slides
        // in from the bottom.
        window.setWindowAnimations(showAnim ? android.R.style.Animation_InputMethod : 0);
        show();
    }

    /**
     * The wheels' date; a day past the end of the chosen month becomes its last day.
     */
    private Calendar selected() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // clear() zeroes seconds and milliseconds, and day 1 makes getActualMaximum below refer to
        // the chosen month. Hidden wheels still count: with showTime off, hour and minute keep the
        // values that refresh gave them.
        calendar.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1, hourPicker.getValue(), minutePicker.getValue());
        // E.g. month wheel 2 in a non-leap year with the day wheel at 31: the actual maximum is
        // 28, so the 28th is used.
        calendar.set(Calendar.DAY_OF_MONTH, Math.min(dayPicker.getValue(), calendar.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return calendar;
    }

    /**
     * Moves date into the range, sets each wheel to it and narrows each wheel's bounds to what the
     * wheels before it allow.
     */
    private void refresh(Calendar date) {
        if (date.before(begin)) {
            date = (Calendar) begin.clone();
        } else if (date.after(end)) {
            date = (Calendar) end.clone();
        }
        int[] fields = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY, Calendar.MINUTE};
        NumberPicker[] pickers = {yearPicker, monthPicker, dayPicker, hourPicker, minutePicker};
        // These stay true while every earlier field equals begin's (or end's); only then does that
        // bound limit the next wheel, otherwise the wheel spans the field's natural range.
        boolean atBegin = true;
        boolean atEnd = true;
        for (int i = 0; i < fields.length; i++) {
            int field = fields[i];
            // Calendar counts months from 0; the month wheel shows 1 to 12.
            int shift = field == Calendar.MONTH ? 1 : 0;
            int min = atBegin ? begin.get(field) : date.getActualMinimum(field);
            // E.g. with begin year 2020, end year 2024 and end month 6, a date in 2024 gives the
            // month wheel 1 to 6 and a date in 2022 gives 1 to 12; off the bounds, the day wheel
            // uses that month's own length.
            int max = atEnd ? end.get(field) : date.getActualMaximum(field);
            NumberPicker picker = pickers[i];
            // Min drops to 0 first, so the new max can be set even when it lies below the old min;
            // the real min is set right after.
            picker.setMinValue(0);
            picker.setMaxValue(max + shift);
            picker.setMinValue(min + shift);
            picker.setWrapSelectorWheel(scrollLoop);
            // setValue does not fire the change listener, so this doesn't run refresh again.
            picker.setValue(date.get(field) + shift);
            atBegin &= date.get(field) == begin.get(field);
            atEnd &= date.get(field) == end.get(field);
        }
        // The title shows the clamped date, with or without the time as showTime says.
        titleTv.setText(DateFormatter.format(date.getTimeInMillis(), showTime));
    }
}
