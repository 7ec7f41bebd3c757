/*
 * Holds three public values set by its only constructor: amount and from as doubles, and duration
 * as a long.
 */
package com.garrilix.common.event;

/** Animate the gold count. */
public class GoldAnimationEvent {
    public double amount;
    public double from;
    public long duration;

    public GoldAnimationEvent(double amount, double from, long duration) {
        this.amount = amount;
        this.from = from;
        this.duration = duration;
    }
}
