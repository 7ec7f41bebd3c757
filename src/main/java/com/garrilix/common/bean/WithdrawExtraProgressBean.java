package com.garrilix.common.bean;

/** One video of the extra withdraw task: its text and status (0 to come, 1 next, 2 watched). */
public class WithdrawExtraProgressBean {
    private String text;
    private int status;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
