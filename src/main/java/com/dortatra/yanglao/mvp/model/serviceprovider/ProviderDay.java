/*
 * Serializable holder of four String values (finish, servicing, toReceipt and toService), each
 * with a plain getter and setter. Values are stored exactly as set, with no parsing or checks.
 */
package com.dortatra.yanglao.mvp.model.serviceprovider;

import java.io.Serializable;

public class ProviderDay implements Serializable {

    /**
     * All four fields are Strings, so any sum or comparison of them as numbers needs parsing
     * first.
     */
    private String finish;
    private String servicing;
    private String toReceipt;
    private String toService;

    public String getFinish() {
        return finish;
    }

    public String getServicing() {
        return servicing;
    }

    public String getToReceipt() {
        return toReceipt;
    }

    public String getToService() {
        return toService;
    }

    public void setFinish(String finish) {
        this.finish = finish;
    }

    public void setServicing(String servicing) {
        this.servicing = servicing;
    }

    public void setToReceipt(String toReceipt) {
        this.toReceipt = toReceipt;
    }

    public void setToService(String toService) {
        this.toService = toService;
    }
}
