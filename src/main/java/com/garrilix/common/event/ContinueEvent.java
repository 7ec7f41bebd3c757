package com.garrilix.common.event;

/** Go on after a step with code. */
public class ContinueEvent {
    public int code;

    public ContinueEvent() {
    }

    public ContinueEvent(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
