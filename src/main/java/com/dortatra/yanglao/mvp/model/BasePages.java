/*
 * Holds the list of one page; data is null until it is set or parsed.
 */
package com.dortatra.yanglao.mvp.model;

import java.util.List;

/**
 * One page of a list.
 */
public class BasePages<T> {
    private List<T> data;

    public List<T> getData() {
        return data;
    }

    public void setData(List<T> data) {
        this.data = data;
    }
}
