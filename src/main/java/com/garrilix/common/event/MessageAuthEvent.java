/*
 * Carries whether the check succeeded. The no-argument constructor leaves success false, which
 * reads the same as a failure.
 */
package com.garrilix.common.event;

/** The SMS check page closed. */
public class MessageAuthEvent {
    public boolean success;

    public MessageAuthEvent() {
    }

    public MessageAuthEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}
