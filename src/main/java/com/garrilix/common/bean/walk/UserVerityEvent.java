package com.garrilix.common.bean.walk;

/** The user passed the SMS check for the page at position. */
public class UserVerityEvent {
    public String position;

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
}
