/*
 * Serializable holder for a face-code record: several strings (face code, message, name, picture,
 * relation), an expire int, three boolean flags and a nested Theold. Java serialization writes the
 * nested Theold and its Allowance along with this object, so both must stay Serializable or
 * serializing a FaceBean with those fields set fails.
 */
package com.dortatra.yanglao.mvp.model.restaurant;

import java.io.Serializable;

public class FaceBean implements Serializable {

    private int expire;
    private String faceCode;
    /**
     * The fields isLock and isOld are paired with the accessors isLock/setLock and isOld/setOld,
     * so bean introspection names these properties lock and old.
     */
    private boolean isLock;
    private boolean isOld;
    private String message;
    private String name;
    private String picture;
    private String relation;
    /**
     * No default is given, so this stays null unless setTheOld is called, and callers must check
     * it before reading its fields.
     */
    private Theold theOld;
    /**
     * Unlike the other two flags, this field has no is prefix, although its getter is still
     * isWarning.
     */
    private boolean warning;

    public int getExpire() {
        return expire;
    }

    public String getFaceCode() {
        return faceCode;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getPicture() {
        return picture;
    }

    public String getRelation() {
        return relation;
    }

    public Theold getTheOld() {
        return theOld;
    }

    public boolean isLock() {
        return isLock;
    }

    public boolean isOld() {
        return isOld;
    }

    public boolean isWarning() {
        return warning;
    }

    public void setExpire(int expire) {
        this.expire = expire;
    }

    public void setFaceCode(String faceCode) {
        this.faceCode = faceCode;
    }

    public void setLock(boolean lock) {
        isLock = lock;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOld(boolean old) {
        isOld = old;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setRelation(String relation) {
        this.relation = relation;
    }

    public void setTheOld(Theold theOld) {
        this.theOld = theOld;
    }

    public void setWarning(boolean warning) {
        this.warning = warning;
    }

}
