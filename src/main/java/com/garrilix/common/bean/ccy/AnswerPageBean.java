package com.garrilix.common.bean.ccy;

/** The quiz page's counters: red packets left today, the withdraw limit and the lives. */
public class AnswerPageBean {
    private int remove_red_num;
    private double withdrawalLimit;
    private LiveBean live;

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public double getWithdrawalLimit() {
        return withdrawalLimit;
    }

    public void setWithdrawalLimit(double withdrawalLimit) {
        this.withdrawalLimit = withdrawalLimit;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }
}
