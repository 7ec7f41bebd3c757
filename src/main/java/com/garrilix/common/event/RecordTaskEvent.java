/*
 * A mutable holder for a task row's bean and two flags, withdraw and recordVideo. The fields are
 * public and can also be reached through getters and setters.
 */
package com.garrilix.common.event;

/** A task row was tapped. */
public class RecordTaskEvent {
    public com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean taskBean;
    public boolean withdraw;
    public boolean recordVideo;

    /**
     * Leaves taskBean null and both flags false until the setters fill them in.
     */
    public RecordTaskEvent() {
    }

    /**
     * Stores the given bean as it is passed in, and also accepts null.
     */
    public RecordTaskEvent(com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean taskBean, boolean withdraw, boolean recordVideo) {
        this.taskBean = taskBean;
        this.withdraw = withdraw;
        this.recordVideo = recordVideo;
    }

    public com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean getTaskBean() {
        return taskBean;
    }

    public void setTaskBean(com.garrilix.common.bean.walk.HomeTask.DataBean.ListBean taskBean) {
        this.taskBean = taskBean;
    }

    public boolean isWithdraw() {
        return withdraw;
    }

    public void setWithdraw(boolean withdraw) {
        this.withdraw = withdraw;
    }

    public boolean isRecordVideo() {
        return recordVideo;
    }

    public void setRecordVideo(boolean recordVideo) {
        this.recordVideo = recordVideo;
    }
}
