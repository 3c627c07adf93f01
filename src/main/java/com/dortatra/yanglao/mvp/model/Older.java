/*
 * Serializable, so it can travel in an Intent or Bundle. No serialVersionUID is declared, so the
 * runtime computes one from the class.
 */
package com.dortatra.yanglao.mvp.model;

import java.io.Serializable;

/**
 * An elderly person found by the proxy-recharge search.
 */
public class Older implements Serializable {
    private String gid;
    private String name;
    private String idCard;

    public String getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getIdCard() {
        return idCard;
    }
}
