package com.garrilix.common.event;

/** A step done, by its code (999: the withdraw's reward video closed). */
public class CommonEvent {
    private final Integer code;

    public CommonEvent(Integer code) {
        this.code = code;
    }

    public Integer code() {
        return code;
    }
}
