package com.garrilix.common.event;

/** A video was watched for the reward at type. */
public class WatchVideoEvent {
    public String taskId;
    public int type;
    /** The position of the reward video that was watched. */
    public int id;

    public WatchVideoEvent() {
    }

    public WatchVideoEvent(String taskId, int type) {
        this.taskId = taskId;
        this.type = type;
    }

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
