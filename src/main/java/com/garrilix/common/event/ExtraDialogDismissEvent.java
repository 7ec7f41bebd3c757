package com.garrilix.common.event;

/** The extra reward dialog closed. */
public class ExtraDialogDismissEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
