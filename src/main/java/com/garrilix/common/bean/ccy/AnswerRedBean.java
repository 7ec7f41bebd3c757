package com.garrilix.common.bean.ccy;

/** A red packet of the result panel's grid: its index and status (1 closed, 0 opened). */
public class AnswerRedBean {
    private int index;
    private int status;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
