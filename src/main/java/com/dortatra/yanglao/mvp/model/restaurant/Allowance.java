/*
 * Serializable holder for a dining allowance, made of a deduction ratio kept as a double and a
 * standard kept as an int, each with a plain getter and setter.
 */
package com.dortatra.yanglao.mvp.model.restaurant;

import java.io.Serializable;

public class Allowance implements Serializable{

    private double diningDeductionRatio;
    private int standard;

    public double getDiningDeductionRatio() {
        return diningDeductionRatio;
    }

    public int getStandard() {
        return standard;
    }

    public void setDiningDeductionRatio(double diningDeductionRatio) {
        this.diningDeductionRatio = diningDeductionRatio;
    }

    public void setStandard(int standard) {
        this.standard = standard;
    }

}
