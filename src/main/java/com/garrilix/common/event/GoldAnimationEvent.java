package com.garrilix.common.event;

/** Animate the gold count. */
public class GoldAnimationEvent {
    public double amount;
    public double from;
    public long duration;

    public GoldAnimationEvent() {
    }

    public GoldAnimationEvent(double amount, double from, long duration) {
        this.amount = amount;
        this.from = from;
        this.duration = duration;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public double getFrom() {
        return from;
    }

    public void setFrom(double from) {
        this.from = from;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }
}
