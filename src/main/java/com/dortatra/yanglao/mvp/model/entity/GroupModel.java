/*
 * Builds sample grouped list data: getGroups makes `group` GroupEntity objects, each holding a
 * header label, a footer label and `item` ChildEntity children whose labels carry one-based group
 * and item numbers.
 */
package com.dortatra.yanglao.mvp.model.entity;

import java.util.ArrayList;

public class GroupModel {

    /**
     * For example, getGroups(2, 3) returns two groups of three children each, and a count of zero
     * or less gives an empty list or groups without children.
     */
    public static ArrayList<GroupEntity> getGroups(int group, int item) {
        ArrayList<GroupEntity> groups = new ArrayList<>();
        for (int i = 0; i < group; i++) {
            ArrayList<ChildEntity> items = new ArrayList<>();
            //模拟组下的子项目
            for (int j = 0; j < item; j++) {
                items.add(new ChildEntity("第" + (i + 1) + "组第" + (j + 1) + "项"));
            }
            groups.add(new GroupEntity("第" + (i + 1) + "组头部", "第" + (i + 1) + "组尾部", items));
        }
        return groups;
    }

}
