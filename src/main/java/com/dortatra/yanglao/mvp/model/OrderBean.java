/*
 * Mutable Serializable record of one order's codes, parties, payment amounts, times and status
 * values, with getters and setters that each read or replace one field. Its only logic is
 * compareTo, which lets a list of orders be sorted with the newest createTime first and orders
 * lacking a createTime at the end. No field is checked or derived from another, so every value
 * stays exactly as it was set.
 */
package com.dortatra.yanglao.mvp.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Comparable is used raw, so compareTo takes any Object and a mix of types compiles; only
 * OrderBean arguments give a real comparison.
 */
public class OrderBean implements Serializable, Comparable {
    private String billStatus;
    private String code;
    /**
     * All four Date fields may be null; only createTime takes part in ordering.
     */
    private Date createTime;
    private Date dispathTime;
    private String evaluationStatus;
    private Date finishTime;
    private String fundPayment;
    private String gid;
    private String grantPayment;
    /**
     * payment is a double while fundPayment, grantPayment and personPayment are Strings; an unset
     * payment reads as 0.0.
     */
    private double payment;
    private String personPayment;
    /**
     * Held as one String; nothing here splits it into items.
     */
    private String serviceItemSkuInfos;
    private String servicePersonalGid;
    private String servicePersonalName;
    private String serviceProviderGid;
    private String serviceProviderName;
    private Date serviceTime;
    /**
     * status, theOldType and unitOfTime are ints that read 0 until set, so a 0 can also mean the
     * value was never set.
     */
    private int status;
    private String theOldAddress;
    private String theOldGid;
    private String theOldName;
    private String theOldPicture;
    private int theOldType;
    private String type;
    private String unitFrequencyTime;
    private int unitOfTime;

    /**
     * Orders by createTime newest first: the argument's time is compared against this one,
     * reversing natural order. If this was created at 1000 ms and o at 2000 ms, the result is
     * positive, so this sorts after o. An order without createTime sorts after those with one.
     */
    @Override
    public int compareTo(Object o) {
        // A null argument or a non-OrderBean argument throws here; the exception is logged and
        // both objects are treated as equal rather than failing the sort.
        try {
            Date other = ((OrderBean) o).getCreateTime();
            if (other == null || this.createTime == null) {
                // Worked cases: if this has no createTime and o has one, compare(true, false)
                // gives 1; if this has one and o has none, it gives -1; if both are missing, it
                // gives 0.
                return Boolean.compare(this.createTime == null, other == null);
            }
            // Equal times give 0, and that result is not tied to equals, so a stable sort such as
            // Collections.sort keeps such orders in their existing relative order.
            return other.compareTo(this.createTime);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getBillStatus() {
        return this.billStatus;
    }

    public String getCode() {
        return this.code;
    }

    /**
     * Returns the stored Date object itself; mutating it changes this order's sort key, so a list
     * sorted earlier must be sorted again.
     */
    public Date getCreateTime() {
        return this.createTime;
    }

    public Date getDispathTime() {
        return this.dispathTime;
    }

    public String getEvaluationStatus() {
        return this.evaluationStatus;
    }

    public Date getFinishTime() {
        return this.finishTime;
    }

    public String getFundPayment() {
        return this.fundPayment;
    }

    public String getGid() {
        return this.gid;
    }

    public String getGrantPayment() {
        return this.grantPayment;
    }

    public double getPayment() {
        return this.payment;
    }

    public String getPersonPayment() {
        return this.personPayment;
    }

    public String getServiceItemSkuInfos() {
        return this.serviceItemSkuInfos;
    }

    public String getServicePersonalGid() {
        return this.servicePersonalGid;
    }

    public String getServicePersonalName() {
        return this.servicePersonalName;
    }

    public String getServiceProviderGid() {
        return this.serviceProviderGid;
    }

    public String getServiceProviderName() {
        return this.serviceProviderName;
    }

    public Date getServiceTime() {
        return this.serviceTime;
    }

    public int getStatus() {
        return this.status;
    }

    public String getTheOldAddress() {
        return this.theOldAddress;
    }

    public String getTheOldGid() {
        return this.theOldGid;
    }

    public String getTheOldName() {
        return this.theOldName;
    }

    public String getTheOldPicture() {
        return this.theOldPicture;
    }

    public int getTheOldType() {
        return this.theOldType;
    }

    public String getType() {
        return this.type;
    }

    public String getUnitFrequencyTime() {
        return this.unitFrequencyTime;
    }

    public int getUnitOfTime() {
        return this.unitOfTime;
    }

    public void setBillStatus(String billStatus) {
        this.billStatus = billStatus;
    }

    public void setCode(String code) {
        this.code = code;
    }

    /**
     * Stores the given Date reference, which the caller still holds, so later changes to that
     * object also move this order in the sort.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setDispathTime(Date dispathTime) {
        this.dispathTime = dispathTime;
    }

    public void setEvaluationStatus(String evaluationStatus) {
        this.evaluationStatus = evaluationStatus;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public void setFundPayment(String fundPayment) {
        this.fundPayment = fundPayment;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setGrantPayment(String grantPayment) {
        this.grantPayment = grantPayment;
    }

    public void setPayment(double payment) {
        this.payment = payment;
    }

    public void setPersonPayment(String personPayment) {
        this.personPayment = personPayment;
    }

    public void setServiceItemSkuInfos(String serviceItemSkuInfos) {
        this.serviceItemSkuInfos = serviceItemSkuInfos;
    }

    public void setServicePersonalGid(String servicePersonalGid) {
        this.servicePersonalGid = servicePersonalGid;
    }

    public void setServicePersonalName(String servicePersonalName) {
        this.servicePersonalName = servicePersonalName;
    }

    public void setServiceProviderGid(String serviceProviderGid) {
        this.serviceProviderGid = serviceProviderGid;
    }

    public void setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }

    public void setServiceTime(Date serviceTime) {
        this.serviceTime = serviceTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTheOldAddress(String theOldAddress) {
        this.theOldAddress = theOldAddress;
    }

    public void setTheOldGid(String theOldGid) {
        this.theOldGid = theOldGid;
    }

    public void setTheOldName(String theOldName) {
        this.theOldName = theOldName;
    }

    public void setTheOldPicture(String theOldPicture) {
        this.theOldPicture = theOldPicture;
    }

    public void setTheOldType(int theOldType) {
        this.theOldType = theOldType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnitFrequencyTime(String unitFrequencyTime) {
        this.unitFrequencyTime = unitFrequencyTime;
    }

    public void setUnitOfTime(int unitOfTime) {
        this.unitOfTime = unitOfTime;
    }
}
