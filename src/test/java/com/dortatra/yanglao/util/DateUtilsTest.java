/*
 * Checks that a month runs from its first day at 00:00:00 to its last day at 23:59:59, for months
 * of different lengths.
 */
package com.dortatra.yanglao.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/**
 * The bounds of the month whose bills the proxy-recharge record loads.
 */
public class DateUtilsTest {

    @Test
    public void monthBoundsCoverTheWholeMonth() {
        assertEquals("2019-03-01 00:00:00", DateUtils.getMonthStart(2019, 3));
        assertEquals("2019-03-31 23:59:59", DateUtils.getMonthEnd(2019, 3));
        assertEquals("2019-02-28 23:59:59", DateUtils.getMonthEnd(2019, 2));
        // 2020 is a leap year, so its February ends on the 29th.
        assertEquals("2020-02-29 23:59:59", DateUtils.getMonthEnd(2020, 2));
        assertEquals("2019-12-31 23:59:59", DateUtils.getMonthEnd(2019, 12));
    }
}
