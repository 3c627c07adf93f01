/*
 * Turns one page of orders into day sections for a grouped list. Orders are bucketed by the
 * formatted day of their create time, and each bucket is sorted and wrapped with a header and a
 * count footer. The sections are then sorted again. Both orderings come from the Comparable
 * implementations of OrderBean and GroupOrderEntity.
 */
package com.dortatra.yanglao.util;

import com.dortatra.yanglao.mvp.model.BasePages;
import com.dortatra.yanglao.mvp.model.OrderBean;
import com.dortatra.yanglao.mvp.model.waiter.GroupOrderEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单按天分组
 */
public class GroupUtils {

    /**
     * Groups a page of orders by the day of their create time. Groups come newest day first, the
     * orders in each newest first; the header is the day ("yyyy-MM-dd") and the footer the count,
     * e.g. "共 2 单". An empty page gives an empty list.
     */
    public static ArrayList<GroupOrderEntity> groupOrders(BasePages<OrderBean> pages) {
        ArrayList<GroupOrderEntity> groups = new ArrayList<>();
        List<OrderBean> orders = pages.getData();
        // A page whose data list is null yields the same empty result as an empty page.
        if (orders == null) {
            return groups;
        }
        // The LinkedHashMap keeps buckets in first-seen order, but the final sort decides the
        // order returned.
        Map<String, ArrayList<OrderBean>> days = new LinkedHashMap<>();
        for (OrderBean order : orders) {
            // Orders just after midnight and late in the evening of one day share the same
            // "yyyy-MM-dd" key and land in one bucket.
            String day = DateUtils.formatDate(order.getCreateTime());
            ArrayList<OrderBean> children = days.get(day);
            if (children == null) {
                children = new ArrayList<>();
                days.put(day, children);
            }
            children.add(order);
        }
        for (Map.Entry<String, ArrayList<OrderBean>> entry : days.entrySet()) {
            ArrayList<OrderBean> children = entry.getValue();
            Collections.sort(children);
            groups.add(new GroupOrderEntity(entry.getKey(), "共 " + children.size() + " 单", children));
        }
        Collections.sort(groups);
        return groups;
    }
}
