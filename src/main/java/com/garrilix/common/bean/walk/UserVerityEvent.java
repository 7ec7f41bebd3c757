package com.garrilix.common.bean.walk;

/** The user passed the SMS check for the page at position. */
public class UserVerityEvent {
    public String position;
    /** True when the check passed. */
    public boolean success;

    public UserVerityEvent() {
    }

    public UserVerityEvent(String position) {
        this.position = position;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }
}
