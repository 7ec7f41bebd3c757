package com.garrilix.common.event;

/** The video reward dialog closed. */
public class VideoRewardEvent {
    public int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
