/*
 * Holds what the balance animation reads: the amount, the starting value and a duration, all
 * public and mutable.
 */
package com.garrilix.common.event;

/** Animate the red packet balance. */
public class RedPacketAnimationEvent {
    public double amount;
    public double from;
    public long duration;

    public RedPacketAnimationEvent(double amount, double from, long duration) {
        this.amount = amount;
        this.from = from;
        this.duration = duration;
    }
}
