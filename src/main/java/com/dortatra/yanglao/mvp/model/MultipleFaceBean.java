/*
 * Mutable Serializable holder that pairs one record's name, picture, userGid and userType with a
 * list of PersonInfoBean entries. Each accessor only reads or replaces its own field.
 */
package com.dortatra.yanglao.mvp.model;

import java.io.Serializable;
import java.util.List;

public class MultipleFaceBean implements Serializable {
    private String name;
    /**
     * The setter stores the caller's list reference, so later changes to that list show through
     * getPersonInfos. Java serialization of this bean also writes each element, which works
     * because PersonInfoBean is Serializable.
     */
    private List<PersonInfoBean> personInfos;
    private String picture;
    private String userGid;
    private String userType;

    public String getName() {
        return this.name;
    }

    public List<PersonInfoBean> getPersonInfos() {
        return this.personInfos;
    }

    public String getPicture() {
        return this.picture;
    }

    public String getUserGid() {
        return this.userGid;
    }

    public String getUserType() {
        return this.userType;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPersonInfos(List<PersonInfoBean> personInfos) {
        this.personInfos = personInfos;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
