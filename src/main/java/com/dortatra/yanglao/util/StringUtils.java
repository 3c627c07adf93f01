/*
 * Small stateless text helpers: a null-or-empty check and fixed display formats for money, plain
 * numbers, byte sizes and date-times.
 */
package com.dortatra.yanglao.util;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 字符串工具: emptiness checks and the display formats of amounts, sizes and dates.
 */
public class StringUtils {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }

    /**
     * Amounts and prices with two decimals, e.g. 20.5 gives "20.50".
     */
    public static String formatAmount(double amount) {
        // The China locale keeps the decimal point a dot whatever the device language.
        return String.format(Locale.CHINA, "%.2f", amount);
    }

    /**
     * Up to two decimals, without trailing zeros, e.g. 20.5 gives "20.5".
     */
    public static String formatNumber(double number) {
        // DecimalFormat rounds half-even, so 0.125 gives "0.12".
        return new DecimalFormat("0.##").format(number);
    }

    /**
     * A byte count in B, KB or MB, e.g. 1536 gives "1.5KB".
     */
    public static String formatSize(long size) {
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // 1536 / 1024.0 is 1.5, giving "1.5KB"; 1048575 bytes stays in this branch and rounds
            // to "1024KB".
            return formatNumber(size / 1024.0) + "KB";
        }
        return formatNumber(size / (1024.0 * 1024)) + "MB";
    }

    /**
     * Same layout as DateUtils.formatDateTime.
     */
    public static String formatDate(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(date);
    }
}
