/*
 * Serializable bundle of a service provider name and three StatItem values named month, today and
 * yesterday. StatItem must itself stay Serializable for this class to serialize. Any StatItem left
 * unset reads as null, so callers check each one before using its income or order count.
 */
package com.dortatra.yanglao.mvp.model.serviceprovider;

import java.io.Serializable;

public class ProviderStat implements Serializable {

    private StatItem month;
    private String serviceProviderName;
    private StatItem today;
    private StatItem yesterday;

    public StatItem getMonth() {
        return month;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public StatItem getToday() {
        return today;
    }

    public StatItem getYesterday() {
        return yesterday;
    }

    public void setMonth(StatItem month) {
        this.month = month;
    }

    public void setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }

    public void setToday(StatItem today) {
        this.today = today;
    }

    public void setYesterday(StatItem yesterday) {
        this.yesterday = yesterday;
    }

}
