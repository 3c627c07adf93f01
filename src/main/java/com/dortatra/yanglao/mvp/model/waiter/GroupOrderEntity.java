/*
 * Groups a list of OrderBean children under a header and a footer string, forming one section of a
 * grouped order list. Groups are Serializable and Comparable, so a list of them can be sorted by
 * header.
 */
package com.dortatra.yanglao.mvp.model.waiter;

import com.dortatra.yanglao.mvp.model.OrderBean;

import java.io.Serializable;
import java.util.ArrayList;

public class GroupOrderEntity implements Serializable, Comparable {
    private String header;
    private String footer;
    private ArrayList<OrderBean> children;

    public GroupOrderEntity(){}


    public GroupOrderEntity(String header, String footer, ArrayList<OrderBean> children) {
        this.header = header;
        this.footer = footer;
        this.children = children;
    }

    /**
     * Compares the other group's header against this one, which is the reverse of natural order,
     * so sorting puts headers in descending string order and "B" comes before "A". If the argument
     * is null or not a GroupOrderEntity, or if either header is null, the exception is printed and
     * 0 is returned, so the two count as equal.
     */
    @Override
    public int compareTo(Object o) {
        try{
            return ((GroupOrderEntity)o).getHeader().compareTo(header);
        }catch (Exception e){
            e.printStackTrace();
        }
        return 0;
    }

    public ArrayList<OrderBean> getChildren() {
        return children;
    }

    public String getFooter() {
        return footer;
    }

    public String getHeader() {
        return header;
    }

    public void setChildren(ArrayList<OrderBean> children) {
        this.children = children;
    }

    public void setFooter(String footer) {
        this.footer = footer;
    }

    public void setHeader(String header) {
        this.header = header;
    }
}
