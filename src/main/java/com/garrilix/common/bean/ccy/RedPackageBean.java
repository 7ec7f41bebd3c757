package com.garrilix.common.bean.ccy;

/** The money of an opened red packet. */
public class RedPackageBean {
    private double red;

    public double getRed() {
        return red;
    }

    public void setRed(double red) {
        this.red = red;
    }
}
