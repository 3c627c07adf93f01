/*
 * Six strings with getters only, timestamp kept as text. With no annotations, a Gson parse maps
 * each key to the field of the same name, so renaming a field changes which key is read.
 */
package com.dortatra.yanglao.mvp.model;

/**
 * The server's signed WeChat prepay order, handed to WeChat as a PayReq.
 */
public class WxPayInfo {
    private String appId;
    private String partnerId;
    private String prepayId;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppId() {
        return appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
