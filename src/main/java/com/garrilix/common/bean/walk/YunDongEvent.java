/*
 * Carries a sport reward kind as one of five position constants, whether a video goes with it, a
 * task id and an ecpm string.
 */
package com.garrilix.common.bean.walk;

/** A sport reward at position: a red packet, a doubled one, random coins or step gold. */
public class YunDongEvent {
    /**
     * The five constants run from 1 to 5 with no gaps. The constructor does not check that
     * position is one of them.
     */
    public static final int POSITION_MONEY_RED = 1;
    public static final int POSITION_RED = 2;
    public static final int POSITION_RED_TWICE = 3;
    public static final int POSITION_RANDOM_COIN = 4;
    public static final int POSITION_STEP = 5;

    public int position;
    public boolean isShowVideo;
    public String taskId;
    public String ecpm;

    /**
     * The only constructor needs all four values. There are no setters, though the public fields
     * can still be assigned.
     */
    public YunDongEvent(int position, boolean isShowVideo, String taskId, String ecpm) {
        this.position = position;
        this.isShowVideo = isShowVideo;
        this.taskId = taskId;
        this.ecpm = ecpm;
    }

    public int getPosition() {
        return position;
    }

    public boolean isShowVideo() {
        return isShowVideo;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getEcpm() {
        return ecpm;
    }
}
