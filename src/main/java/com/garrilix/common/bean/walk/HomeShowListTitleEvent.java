package com.garrilix.common.bean.walk;

/** Whether the task list has a title to show. */
public class HomeShowListTitleEvent {
    public boolean show;

    public HomeShowListTitleEvent() {
    }

    public HomeShowListTitleEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }
}
