/*
 * Carries the outcome of the phone check: a success flag, an int code and a message text. They are
 * filled by the three-argument constructor or by the setters.
 */
package com.garrilix.common.event;

/** The one-tap phone check finished. */
public class YiDunPhoneVerifyEvent {
    public boolean isSuccess;
    public int code;
    public String message;

    /**
     * Leaves isSuccess false, code 0 and message null until they are set.
     */
    public YiDunPhoneVerifyEvent() {
    }

    public YiDunPhoneVerifyEvent(boolean isSuccess, int code, String message) {
        this.isSuccess = isSuccess;
        this.code = code;
        this.message = message;
    }

    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
