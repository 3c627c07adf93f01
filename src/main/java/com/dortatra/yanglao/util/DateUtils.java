/*
 * Converts between Date values, the fixed string layouts the app shows and sends, and month bounds
 * for server queries. Every call builds its own SimpleDateFormat in the China locale; no formatter
 * is shared between calls. Input that does not fit a pattern becomes an empty string instead of an
 * exception.
 */
package com.dortatra.yanglao.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化: days are "yyyy-MM-dd", times "yyyy-MM-dd HH:mm", months "yyyy-MM", and the server's
 * query bounds "yyyy-MM-dd HH:mm:ss".
 */
public class DateUtils {

    private static final String DAY = "yyyy-MM-dd";
    private static final String MONTH = "yyyy-MM";
    private static final String QUERY = "yyyy-MM-dd HH:mm:ss";

    /**
     * The day of a date, e.g. "2019-03-05"; orders are grouped and attendance is queried by it.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat(DAY, Locale.CHINA).format(date);
    }

    /**
     * Day and minute, e.g. "2019-03-05 12:30".
     */
    public static String formatDateTime(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }

    /**
     * The day of a picked date string that starts with "yyyy-MM-dd" (any time after it is dropped),
     * or "" when it does not parse.
     */
    public static String convertDate(String date) {
        return reformat(date, DAY);
    }

    /**
     * The month of a date string that starts with "yyyy-MM", e.g. "2019-03-05 12:30" gives
     * "2019-03", or "" when it does not parse.
     */
    public static String toMonth(String date) {
        return reformat(date, MONTH);
    }

    /**
     * The first second of a month; month is 1-based, so (2019, 3) gives "2019-03-01 00:00:00".
     */
    public static String getMonthStart(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear drops the current time's milliseconds and every other field, so the result falls
        // exactly on the second.
        calendar.clear();
        // Calendar months are 0-based, hence month - 1; a month of 13 passes 12, which the default
        // lenient Calendar rolls into January of the next year.
        calendar.set(year, month - 1, 1, 0, 0, 0);
        return new SimpleDateFormat(QUERY, Locale.CHINA).format(calendar.getTime());
    }

    /**
     * The last second of a month; month is 1-based, so (2019, 2) gives "2019-02-28 23:59:59".
     */
    public static String getMonthEnd(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Day 1 is set first so the month is fixed before getActualMaximum reads it: 28 or 29 for
        // February depending on the year, 31 for March.
        calendar.set(year, month - 1, 1, 23, 59, 59);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return new SimpleDateFormat(QUERY, Locale.CHINA).format(calendar.getTime());
    }

    private static String reformat(String date, String pattern) {
        // A null date gives the same empty result as an unparseable one.
        if (date == null) {
            return "";
        }
        // Parsing and formatting with the same pattern normalises the input, so "yyyy-M-d" input
        // with single-digit month and day comes back zero-padded.
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            // parse reads the leading pattern and ignores the rest of the string.
            return format.format(format.parse(date));
        } catch (ParseException e) {
            return "";
        }
    }
}
