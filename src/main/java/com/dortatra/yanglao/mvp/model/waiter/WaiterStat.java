/*
 * Serializable pair of counters for a waiter, one for finished items and one for items still to be
 * served, both 0 until set.
 */
package com.dortatra.yanglao.mvp.model.waiter;

import java.io.Serializable;

public class WaiterStat implements Serializable {
    private int finish;
    private int toBeService;

    public int getFinish() {
        return finish;
    }

    public int getToBeService() {
        return toBeService;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public void setToBeService(int toBeService) {
        this.toBeService = toBeService;
    }
}
