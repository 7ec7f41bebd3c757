/*
 * Pairs a WeChat authorisation code with a position string; both are public fields, set through
 * the two-argument constructor or the setters.
 */
package com.garrilix.common.bean.walk;

/** A WeChat authorisation code for the page at position. */
public class BindWXEvent {
    public String code;
    public String position;

    /**
     * Leaves both code and position null.
     */
    public BindWXEvent() {
    }

    public BindWXEvent(String code, String position) {
        this.code = code;
        this.position = position;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }
}
