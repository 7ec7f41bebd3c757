package com.garrilix.common.event;

/** The sign-in entry was tapped. */
public class SignShowClickEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
