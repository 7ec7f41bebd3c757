/*
 * A mutable holder for one reward video request, with public fields that are also reachable
 * through getter and setter pairs.
 */
package com.garrilix.common.bean;

/** A reward video to play: ad type, reward position, task and did. */
public class RewardVideoParam {
    public String taskId;
    public String did;
    public int position;
    /**
     * No constructor assigns anything, so unset ints read 0 and unset strings read null.
     */
    public int type;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public String getDid() {
        return did;
    }

    public void setDid(String did) {
        this.did = did;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
