/*
 * Mutable Serializable description of one person: identifiers, a face code, a fund balance, dining
 * counts and flags, an expire value, a type and an optional Allowance. Each accessor only reads or
 * replaces its field, and MultipleFaceBean carries lists of these beans.
 */
package com.dortatra.yanglao.mvp.model;

import com.dortatra.yanglao.mvp.model.restaurant.Allowance;

import java.io.Serializable;

public class PersonInfoBean implements Serializable {
    /**
     * Java serialization of this bean also writes the Allowance, so a non-null value must itself
     * be serializable or writing fails with NotSerializableException.
     */
    private Allowance allowance;
    private int diningTotalOfMonth;
    private int expire;
    private String faceCode;
    private double fundAccount;
    private String gid;
    /**
     * The setters for the two boolean fields drop the is prefix, so accessor-based tools see the
     * properties diningToday and lock, while field-based tools see isDiningToday and isLock.
     */
    private boolean isDiningToday;
    private boolean isLock;
    private String name;
    private String relation;
    private int type;

    public Allowance getAllowance() {
        return this.allowance;
    }

    public int getDiningTotalOfMonth() {
        return this.diningTotalOfMonth;
    }

    public int getExpire() {
        return this.expire;
    }

    public String getFaceCode() {
        return this.faceCode;
    }

    public double getFundAccount() {
        return this.fundAccount;
    }

    public String getGid() {
        return this.gid;
    }

    public String getName() {
        return this.name;
    }

    public String getRelation() {
        return this.relation;
    }

    public int getType() {
        return this.type;
    }

    public boolean isDiningToday() {
        return this.isDiningToday;
    }

    public boolean isLock() {
        return this.isLock;
    }

    public void setAllowance(Allowance allowance) {
        this.allowance = allowance;
    }

    public void setDiningToday(boolean diningToday) {
        this.isDiningToday = diningToday;
    }

    public void setDiningTotalOfMonth(int diningTotalOfMonth) {
        this.diningTotalOfMonth = diningTotalOfMonth;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
    }

    public void setFundAccount(double fundAccount) {
        this.fundAccount = fundAccount;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setLock(boolean lock) {
        this.isLock = lock;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setType(int type) {
        this.type = type;
    }
}
