/*
 * Groups OrderBean items under a header string and a footer string for a sectioned list. Instances
 * are built either in one call or empty and then filled through setters. The children list is
 * stored and returned as the same reference, so changes to it made elsewhere show up here.
 */
package com.dortatra.yanglao.mvp.model.restaurant;

import com.dortatra.yanglao.mvp.model.OrderBean;

import java.util.ArrayList;

/**
 * A header and footer wrapping a list of orders. Sorting with this Comparable puts headers in
 * descending order, a null header last.
 */
public class GroupRecordEntity implements Comparable {

    private String header;//组头部
    private String footer;//组尾部
    private ArrayList<OrderBean> children;//组下的子项目

    public GroupRecordEntity(String header, String footer, ArrayList<OrderBean> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    public GroupRecordEntity() {
    }

    public String getHeader() {
        return header;
    }

    public String getFooter() {
        return footer;
    }

    /**
     * 获得子item
     */
    public ArrayList<OrderBean> getChildren() {
        return children;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setChildren(ArrayList<OrderBean> children) {
        this.children = children;
    }

    @Override
    public int compareTo(Object o) {//实现Comparable接口的compareTo方法,按header倒序排列
        // A null argument (NullPointerException) or one of another type (ClassCastException)
        // throws inside this try block; the exception is printed and the method falls through to
        // return 0, treating the pair as equal.
        try {
            String other = ((GroupRecordEntity) o).getHeader();
            if (header == null || other == null) {
                // When this header is null and the other is set, the result is 1 - 0 = 1, so this
                // entry sorts after the other. When only the other is null, the result is 0 - 1 =
                // -1. When both are null, the result is 0.
                return (header == null ? 1 : 0) - (other == null ? 1 : 0);
            }
            // The operands are swapped to reverse String order: with this header "A" and the other
            // "B", "B".compareTo("A") is positive, so "A" sorts after "B".
            return other.compareTo(header);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
}
