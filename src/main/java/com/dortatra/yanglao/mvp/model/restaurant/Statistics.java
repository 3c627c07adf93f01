/*
 * Plain holder of an income, an order count and a service provider name, each with a getter and
 * setter. Income is a primitive double, so an unset value reads as 0.0 rather than null.
 */
package com.dortatra.yanglao.mvp.model.restaurant;

public class Statistics {

    private double inCome;
    /**
     * The order count is kept as a String, so any arithmetic on it needs parsing by the caller.
     */
    private String orderCount;
    private String serviceProviderName;

    public double getInCome() {
        return inCome;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public void setInCome(double inCome) {
        this.inCome = inCome;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }

    public void setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }
}
