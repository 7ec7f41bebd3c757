package com.garrilix.common.event;

/** The calendar reminder subsidy was granted. */
public class CalendarRemindSubsidyEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
