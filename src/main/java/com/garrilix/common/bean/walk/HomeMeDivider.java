package com.garrilix.common.bean.walk;

/** A gap between two parts of the home list. */
public class HomeMeDivider {
    public int height;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
