/*
 * Serializable data holder for one bill entry. It holds a total amount and its split into dining,
 * fund, grant and person payments, plus settlement state and time, a type code, the recharge
 * outcome, and the TheOld and service item the bill belongs to. It has no logic: each accessor
 * reads or writes one field. Nothing here checks that the payments add up to amount or that the
 * flags agree with the times.
 */
package com.dortatra.yanglao.mvp.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Java serialization covers every field, since double, int, boolean, String and Date are all
 * serializable and no field is transient.
 */
public class BillBean implements Serializable {

    private double amount;
    private String code;
    private double diningPayment;
    private double fundPayment;
    private String gid;
    private double grantPayment;
    /**
     * The accessors isSettle()/setSettle() follow the JavaBeans boolean pattern. An accessor-based
     * mapper therefore sees a property named settle, while a field-based one sees isSettle.
     */
    private boolean isSettle;
    private double personPayment;
    /**
     * Stored as a String, unlike time and rechargeSuccessTime, which are Date. Its format is
     * whatever the caller stores.
     */
    private String settleTime;

    public String getSettleTime() {
        return settleTime;
    }

    public void setSettleTime(String settleTime) {
        this.settleTime = settleTime;
    }

    private Date time;
    private int type;
    /**
     * Named the same way as isSettle: the accessors expose rechargeSuccess while the field keeps
     * the is prefix.
     */
    private boolean isRechargeSuccess;

    public boolean isRechargeSuccess() {
        return isRechargeSuccess;
    }

    public void setRechargeSuccess(boolean rechargeSuccess) {
        isRechargeSuccess = rechargeSuccess;
    }

    public Date getRechargeSuccessTime() {
        return rechargeSuccessTime;
    }

    public void setRechargeSuccessTime(Date rechargeSuccessTime) {
        this.rechargeSuccessTime = rechargeSuccessTime;
    }

    public String getTheOldGid() {
        return theOldGid;
    }

    public void setTheOldGid(String theOldGid) {
        this.theOldGid = theOldGid;
    }

    /**
     * Fields declared after their accessors are still in scope for them, because a field's scope
     * is the whole class body.
     */
    private String theOldGid;

    public String getTheOldName() {
        return theOldName;
    }

    public void setTheOldName(String theOldName) {
        this.theOldName = theOldName;
    }

    private String theOldName;
    private Date rechargeSuccessTime;

    public String getServiceItemName() {
        return serviceItemName;
    }

    public void setServiceItemName(String serviceItemName) {
        this.serviceItemName = serviceItemName;
    }

    private String serviceItemName;
    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }


    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public double getDiningPayment() {
        return diningPayment;
    }

    public void setDiningPayment(double diningPayment) {
        this.diningPayment = diningPayment;
    }

    public double getFundPayment() {
        return fundPayment;
    }

    public void setFundPayment(double fundPayment) {
        this.fundPayment = fundPayment;
    }

    public double getGrantPayment() {
        return grantPayment;
    }

    public void setGrantPayment(double grantPayment) {
        this.grantPayment = grantPayment;
    }

    public boolean isSettle() {
        return isSettle;
    }

    public void setSettle(boolean settle) {
        isSettle = settle;
    }

    public double getPersonPayment() {
        return personPayment;
    }

    public void setPersonPayment(double personPayment) {
        this.personPayment = personPayment;
    }

    public Date getTime() {
        return time;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
