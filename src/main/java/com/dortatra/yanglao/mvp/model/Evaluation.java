/*
 * Serializable record of one evaluation of an order, holding both sides of it. It keeps the
 * content, score and time given by the service provider and the content, score and time given by
 * TheOld. It also holds the order, provider, service person and TheOld identifiers and names, and
 * a status. Every field is a String and every accessor only reads or writes its field. Any parsing
 * of scores or times, and any meaning of status or orderType, is left to the code that uses them.
 */
package com.dortatra.yanglao.mvp.model;

import java.io.Serializable;

public class Evaluation implements Serializable{

    /**
     * Fields pair up by source: the FromServiceProvider and ByServiceProvider values belong to one
     * side, and the FromTheOld and ByTheOld values to the other. Nothing here ties one side's
     * values to the other's.
     */
    private String contentFromServiceProvider;
    private String contentFromTheOld;
    private String gid;
    private String orderGid;
    private String orderType;
    /**
     * Scores are Strings, not numbers, so comparing or averaging them needs a parse first. An
     * empty or non-numeric value would fail at that parse, not here.
     */
    private String scoreFromServiceProvider;
    private String scoreFromTheOld;
    /**
     * Spelled with a lower-case n, so its bean property is serviceItemname, not the
     * serviceItemName used by BillBean. Copying between the two classes needs an explicit mapping.
     */
    private String serviceItemname;
    private String servicePersonalName;
    private String serviceProviderGid;
    private String serviceProviderName;
    private String status;
    private String theOldGid;
    private String theOldName;
    /**
     * Times are Strings too and are stored as given, with no format check.
     */
    private String timeByServiceProvider;
    private String timeByTheOld;

    public String getContentFromServiceProvider() {
        return contentFromServiceProvider;
    }

    public void setContentFromServiceProvider(String contentFromServiceProvider) {
        this.contentFromServiceProvider = contentFromServiceProvider;
    }

    public String getContentFromTheOld() {
        return contentFromTheOld;
    }

    public void setContentFromTheOld(String contentFromTheOld) {
        this.contentFromTheOld = contentFromTheOld;
    }

    public String getGid() {
        return gid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public String getOrderGid() {
        return orderGid;
    }

    public void setOrderGid(String orderGid) {
        this.orderGid = orderGid;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getScoreFromServiceProvider() {
        return scoreFromServiceProvider;
    }

    public void setScoreFromServiceProvider(String scoreFromServiceProvider) {
        this.scoreFromServiceProvider = scoreFromServiceProvider;
    }

    public String getScoreFromTheOld() {
        return scoreFromTheOld;
    }

    public void setScoreFromTheOld(String scoreFromTheOld) {
        this.scoreFromTheOld = scoreFromTheOld;
    }

    public String getServiceItemname() {
        return serviceItemname;
    }

    public void setServiceItemname(String serviceItemname) {
        this.serviceItemname = serviceItemname;
    }

    public String getServicePersonalName() {
        return servicePersonalName;
    }

    public void setServicePersonalName(String servicePersonalName) {
        this.servicePersonalName = servicePersonalName;
    }

    public String getServiceProviderGid() {
        return serviceProviderGid;
    }

    public void setServiceProviderGid(String serviceProviderGid) {
        this.serviceProviderGid = serviceProviderGid;
    }

    public String getServiceProviderName() {
        return serviceProviderName;
    }

    public void setServiceProviderName(String serviceProviderName) {
        this.serviceProviderName = serviceProviderName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTheOldGid() {
        return theOldGid;
    }

    public void setTheOldGid(String theOldGid) {
        this.theOldGid = theOldGid;
    }

    public String getTheOldName() {
        return theOldName;
    }

    public void setTheOldName(String theOldName) {
        this.theOldName = theOldName;
    }

    public String getTimeByServiceProvider() {
        return timeByServiceProvider;
    }

    public void setTimeByServiceProvider(String timeByServiceProvider) {
        this.timeByServiceProvider = timeByServiceProvider;
    }

    public String getTimeByTheOld() {
        return timeByTheOld;
    }

    public void setTimeByTheOld(String timeByTheOld) {
        this.timeByTheOld = timeByTheOld;
    }
}
