/*
 * Pairs a withdrawal's result bean with a success flag. Both are public fields and are also
 * reachable through the getters and setters.
 */
package com.garrilix.common.event;

/** The answer of a withdrawal. */
public class WithdrawResultEvent {
    public com.garrilix.common.bean.walk.WithdrawResult result;
    public boolean isSuccess;

    /**
     * Leaves result null and isSuccess false until they are set.
     */
    public WithdrawResultEvent() {
    }

    public WithdrawResultEvent(com.garrilix.common.bean.walk.WithdrawResult result, boolean isSuccess) {
        this.result = result;
        this.isSuccess = isSuccess;
    }

    public com.garrilix.common.bean.walk.WithdrawResult getResult() {
        return result;
    }

    public void setResult(com.garrilix.common.bean.walk.WithdrawResult result) {
        this.result = result;
    }

    /**
     * The field is named isSuccess, so the getter is isSuccess() and the setter is setSuccess, in
     * bean style.
     */
    public boolean isSuccess() {
        return isSuccess;
    }

    public void setSuccess(boolean isSuccess) {
        this.isSuccess = isSuccess;
    }
}
