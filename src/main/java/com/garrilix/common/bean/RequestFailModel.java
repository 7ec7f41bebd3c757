/*
 * A plain holder for a failure's numeric code and message, filled either through the two-argument
 * constructor or field by field through the setters.
 */
package com.garrilix.common.bean;

/** A failed request: its code and message. */
public class RequestFailModel {
    public int code;
    public String msg;

    /**
     * Leaves code at 0 and msg null until the setters run.
     */
    public RequestFailModel() {
    }

    public RequestFailModel(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * Returns the same msg field as getMsg.
     */
    public String getErrMsg() {
        return msg;
    }
}
