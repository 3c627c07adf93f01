/*
 * Holds an item's name, its remark string and its specifications. Nothing here splits remark, so
 * callers index its comma-separated fields themselves.
 */
package com.dortatra.yanglao.mvp.model;

import java.util.List;

/**
 * One service item of an order, parsed from the order's serviceItemSkuInfos JSON. remark holds
 * comma-separated fields: [0] date (yyyy-MM-dd), [1] time, [3] info, [4] remark.
 */
public class ServiceItemSkuInfo {
    private String serviceItemName;
    private String remark;
    private List<Sku> skus;

    public String getServiceItemName() {
        return serviceItemName;
    }

    public String getRemark() {
        return remark;
    }

    public List<Sku> getSkus() {
        return skus;
    }

    /**
     * One specification of the item; price and num are decimal strings.
     */
    public static class Sku {
        private String serviceItemSkuName;
        /**
         * Kept as strings, so totals need parsing; for example, price "12.50" and num "2" give
         * 25.00 when multiplied as decimals.
         */
        private String price;
        private String num;

        public String getServiceItemSkuName() {
            return serviceItemSkuName;
        }

        public String getPrice() {
            return price;
        }

        public String getNum() {
            return num;
        }
    }
}
