/*
 * Immutable references to a header, a footer and a children list. The list is stored as passed,
 * not copied, so later changes to it show here.
 */
package com.dortatra.yanglao.mvp.model.entity;

import java.util.ArrayList;

/**
 * A group of the sample data: header, footer and its children.
 */
public class GroupEntity {
    private final String header;
    private final String footer;
    private final ArrayList<ChildEntity> children;

    public GroupEntity(String header, String footer, ArrayList<ChildEntity> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }
}
