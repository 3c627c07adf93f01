/*
 * Formats and parses the date picker's strings, building a new SimpleDateFormat with Locale.CHINA
 * on every call, so no formatter instance is shared between calls or threads.
 */
package com.dortatra.yanglao.ui.widget.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date strings of the date picker: "yyyy-MM-dd HH:mm" with the time, "yyyy-MM-dd" without.
 */
public class DateFormatter {

    /**
     * Package-visible so that DatePickerDialog can parse its begin, end and shown dates with this
     * pattern.
     */
    static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";
    private static final String DATE_PATTERN = "yyyy-MM-dd";

    public static String format(long timeMillis, boolean showTime) {
        return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(timeMillis);
    }

    /**
     * Reads the date from the start of text; anything after the pattern's fields (such as seconds
     * after "yyyy-MM-dd HH:mm") is ignored.
     */
    public static Calendar parse(String text, String pattern) throws ParseException {
        Calendar calendar = Calendar.getInstance();
        // A string that can't be read throws ParseException; the calendar uses the default time
        // zone.
        calendar.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(text));
        return calendar;
    }
}
