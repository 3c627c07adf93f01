/*
 * Serializable record of one person's dining data: gid, name, an int type, a monthly dining total,
 * a diningserviceleft count, a today flag and a nested Allowance. It is carried inside FaceBean,
 * so it and Allowance must remain Serializable for a FaceBean to serialize.
 */
package com.dortatra.yanglao.mvp.model.restaurant;

import java.io.Serializable;

public class Theold implements Serializable{

    private int diningTotalOfMonth;
    private int diningserviceleft;
    private String gid;
    /**
     * Its accessors are isDiningToday and setDiningToday, so bean introspection names this
     * property diningToday.
     */
    private boolean isDiningToday;
    private String name;
    /**
     * The type is a bare int code, and this class defines no meanings or range for it.
     */
    private int type;
    /**
     * Stays null unless setAllowance is called, so readers must check it before using the ratio or
     * standard.
     */
    private Allowance allowance;

    public Allowance getAllowance() {
        return allowance;
    }

    public int getDiningTotalOfMonth() {
        return diningTotalOfMonth;
    }

    public int getDiningserviceleft() {
        return diningserviceleft;
    }

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public boolean isDiningToday() {
        return isDiningToday;
    }

    public void setAllowance(Allowance allowance) {
        this.allowance = allowance;
    }

    public void setDiningToday(boolean diningToday) {
        isDiningToday = diningToday;
    }

    public void setDiningTotalOfMonth(int diningTotalOfMonth) {
        this.diningTotalOfMonth = diningTotalOfMonth;
    }

    public void setDiningserviceleft(int diningserviceleft) {
        this.diningserviceleft = diningserviceleft;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setType(int type) {
        this.type = type;
    }

}
