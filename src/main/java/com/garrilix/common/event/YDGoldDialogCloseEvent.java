package com.garrilix.common.event;

/** The sport gold dialog closed. */
public class YDGoldDialogCloseEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
