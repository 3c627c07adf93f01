/*
 * Holds one clock-in record as a Serializable bean: an id, an integer status, the moment it
 * happened and the id of the user it belongs to. Every field starts as null or 0 and is filled
 * only through the setters, so any of them may still be unset when it is read.
 */
package com.dortatra.yanglao.mvp.model.waiter;

import java.io.Serializable;
import java.util.Date;

public class Attendance implements Serializable {
    /**
     * gid : 打卡GID
     * status : 打卡状态
     * time : 打卡时间
     * userGid : 用户GID
     */

    private String gid;
    private int status;
    private Date time;
    private String userGid;

    public String getGid() {
        return gid;
    }

    public int getStatus() {
        return status;
    }

    public Date getTime() {
        return time;
    }

    public String getUserGid() {
        return userGid;
    }

    public void setGid(String gid) {
        this.gid = gid;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTime(Date time) {
        this.time = time;
    }

    public void setUserGid(String userGid) {
        this.userGid = userGid;
    }
}
