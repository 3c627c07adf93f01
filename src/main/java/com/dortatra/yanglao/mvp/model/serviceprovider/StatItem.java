/*
 * Serializable pair of an income and an order count. Income is a boxed Double, so it reads as null
 * when unset and must be checked before unboxing into arithmetic.
 */
package com.dortatra.yanglao.mvp.model.serviceprovider;

import java.io.Serializable;

public class StatItem implements Serializable {

    private Double inCome;
    private String orderCount;

    public Double getInCome() {
        return inCome;
    }

    public String getOrderCount() {
        return orderCount;
    }

    public void setInCome(Double inCome) {
        this.inCome = inCome;
    }

    public void setOrderCount(String orderCount) {
        this.orderCount = orderCount;
    }
}
