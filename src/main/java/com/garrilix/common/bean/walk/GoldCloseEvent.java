/*
 * Carries two strings, type and result, set by the two-argument constructor or the setters; with
 * the no-argument constructor both start null.
 */
package com.garrilix.common.bean.walk;

/** A gold dialog closed. */
public class GoldCloseEvent {
    public String type;
    public String result;

    public GoldCloseEvent() {
    }

    public GoldCloseEvent(String type, String result) {
        this.type = type;
        this.result = result;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }
}
