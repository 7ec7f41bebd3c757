/*
 * Carries whether a sign-in succeeded. The no-argument constructor leaves success false, so use
 * the setter or the one-argument constructor.
 */
package com.garrilix.common.event;

/** A sign-in finished. */
public class SignInEvent {
    public boolean success;

    public SignInEvent() {
    }

    public SignInEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
