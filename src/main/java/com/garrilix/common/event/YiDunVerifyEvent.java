/*
 * Carries a single success flag for the check. The empty constructor leaves it false, and the
 * other stores the given value.
 */
package com.garrilix.common.event;

/** The captcha check finished. */
public class YiDunVerifyEvent {
    public boolean isSuccess;

    public YiDunVerifyEvent() {
    }

    public YiDunVerifyEvent(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
