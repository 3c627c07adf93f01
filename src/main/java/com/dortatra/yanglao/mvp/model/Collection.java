/*
 * No constructor or setter fills the two fields, so both read null unless set reflectively.
 */
package com.dortatra.yanglao.mvp.model;

/**
 * 收藏: a named collection with a description.
 */
public class Collection {
    private String name;
    private String desc;

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
