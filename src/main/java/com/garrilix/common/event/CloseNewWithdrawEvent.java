package com.garrilix.common.event;

/** The new withdraw page was closed; from names the page that opened it. */
public class CloseNewWithdrawEvent {
    public String from;

    public CloseNewWithdrawEvent(String from) {
        this.from = from;
    }

    public String getFrom() {
        return from;
    }
}
