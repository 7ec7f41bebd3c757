/*
 * Carries one flag, auto. The no-argument constructor leaves it false, and the other constructor
 * stores the given value directly.
 */
package com.garrilix.common.event;

/** A sign-in withdrawal went on automatically. */
public class SignWithdrawEvent {
    public boolean auto;

    public SignWithdrawEvent() {
    }

    public SignWithdrawEvent(boolean auto) {
        this.auto = auto;
    }

    public boolean isAuto() {
        return auto;
    }

    public void setAuto(boolean auto) {
        this.auto = auto;
    }
}
