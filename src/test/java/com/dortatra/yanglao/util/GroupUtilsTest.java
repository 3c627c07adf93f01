/*
 * Builds orders at set hours on days of March 2019, wraps them in a BasePages page, and checks
 * that GroupUtils.groupOrders returns one group per day with the newest day first. Within each
 * group the newest order comes first, and the footer counts the group's orders.
 */
package com.dortatra.yanglao.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.waiter.GroupOrderEntity;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The order lists show a page of orders grouped by day, newest first.
 */
public class GroupUtilsTest {

    /**
     * Calendar.clear() drops the current time's fields, so each creation time is exactly the given
     * day and hour in the default time zone, with zero minutes and seconds.
     */
    private static OrderBean order(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(2019, Calendar.MARCH, day, hour, 0);
        OrderBean order = new OrderBean();
        order.setCreateTime(calendar.getTime());
        return order;
    }

    /**
     * The list goes into the page's declared field data by reflection; if that field is renamed,
     * getDeclaredField throws NoSuchFieldException and the test fails.
     */
    private static BasePages<OrderBean> page(List<OrderBean> orders) throws Exception {
        BasePages<OrderBean> pages = new BasePages<>();
        Field data = BasePages.class.getDeclaredField("data");
        data.setAccessible(true);
        data.set(pages, orders);
        return pages;
    }

    @Test
    public void ordersGroupByDayNewestFirst() throws Exception {
        // The order on the 6th lies between the two orders on the 5th, so the test only passes if
        // orders are grouped by day across the whole list and sorted by time, not grouped by runs
        // of neighbours.
        OrderBean fifthMorning = order(5, 9);
        OrderBean sixthMorning = order(6, 8);
        OrderBean fifthEvening = order(5, 18);
        ArrayList<GroupOrderEntity> groups =
                GroupUtils.groupOrders(page(Arrays.asList(fifthMorning, sixthMorning, fifthEvening)));

        assertEquals(2, groups.size());
        assertEquals("2019-03-06", groups.get(0).getHeader());
        assertEquals(Arrays.asList(sixthMorning), groups.get(0).getChildren());
        assertEquals("2019-03-05", groups.get(1).getHeader());
        // The 18:00 order comes before the 09:00 one. assertSame checks that the groups keep the
        // very same objects, not copies.
        assertSame(fifthEvening, groups.get(1).getChildren().get(0));
        assertSame(fifthMorning, groups.get(1).getChildren().get(1));
        assertEquals("共 2 单", groups.get(1).getFooter());
    }
}
