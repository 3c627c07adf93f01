/*
 * Mutable Serializable result of a payment for one userGid: a total amount and three parts
 * (fundPayment, grantPayment, personPayment). All four are doubles that read 0.0 until set.
 */
package com.dortatra.yanglao.mvp.model;

import java.io.Serializable;

public class PayResult implements Serializable {
    /**
     * amount is stored on its own and no setter checks it against the three parts; as doubles they
     * can carry rounding error, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double amount;
    private double fundPayment;
    private double grantPayment;
    private double personPayment;
    private String userGid;

    public double getAmount() {
        return this.amount;
    }

    public double getFundPayment() {
        return this.fundPayment;
    }

    public double getGrantPayment() {
        return this.grantPayment;
    }

    public double getPersonPayment() {
        return this.personPayment;
    }

    public String getUserGid() {
        return this.userGid;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setFundPayment(double fundPayment) {
        this.fundPayment = fundPayment;
    }

    public void setGrantPayment(double grantPayment) {
        this.grantPayment = grantPayment;
    }

    public void setPersonPayment(double personPayment) {
        this.personPayment = personPayment;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }
}
