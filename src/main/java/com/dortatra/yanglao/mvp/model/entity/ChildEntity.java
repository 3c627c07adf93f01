/*
 * Holds one child string, fixed at construction, with no getter.
 */
package com.dortatra.yanglao.mvp.model.entity;

/**
 * A child of a sample group.
 */
public class ChildEntity {
    private final String child;

    public ChildEntity(String child) {
        this.child = child;
    }
}
