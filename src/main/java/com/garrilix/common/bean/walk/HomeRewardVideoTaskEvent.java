/*
 * Carries a flow-reward video task as a position, a task string and an int type. The no-argument
 * constructor lets it be filled afterward through the setters or the public fields.
 */
package com.garrilix.common.bean.walk;

/** A flow-reward video task. */
public class HomeRewardVideoTaskEvent {
    /**
     * This is the only position constant declared here. The no-argument constructor leaves
     * position at 0, which does not equal it.
     */
    public static final int POSITION_FLOW_REWARD_TASK = 1;

    public int position;
    public String task;
    public int type;

    public HomeRewardVideoTaskEvent() {
    }

    public HomeRewardVideoTaskEvent(int position, String task, int type) {
        this.position = position;
        this.task = task;
        this.type = type;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getTask() {
        return task;
    }

    public void setTask(String task) {
        this.task = task;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
