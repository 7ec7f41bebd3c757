package com.garrilix.common.bean.walk;

/** A step of the home guide at position: started or ended, and whether the next one follows. */
public class HomeGuideEvent {
    public enum Status { START, END }

    public int position;
    public Status status = Status.START;
    public boolean isNext;
    public String nextName;

    public HomeGuideEvent(int position) {
        this.position = position;
    }

    public HomeGuideEvent(int position, Status status, boolean isNext, String nextName) {
        this.position = position;
        this.status = status;
        this.isNext = isNext;
        this.nextName = nextName;
    }

    public int getPosition() {
        return position;
    }

    public Status getStatus() {
        return status;
    }

    public boolean isNext() {
        return isNext;
    }

    public String isNextName() {
        return nextName;
    }
}
