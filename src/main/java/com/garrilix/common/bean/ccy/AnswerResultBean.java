package com.garrilix.common.bean.ccy;

/** The server's judgement of a choice: right or not, the right choice, the withdraw tip (HTML) and the user's lives after it. */
public class AnswerResultBean {
    private boolean right;
    private String answer;
    private String withdraw_rule_msg;
    private LiveBean user_live;

    public boolean isRight() {
        return right;
    }

    public void setRight(boolean right) {
        this.right = right;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getWithdraw_rule_msg() {
        return withdraw_rule_msg;
    }

    public void setWithdraw_rule_msg(String withdraw_rule_msg) {
        this.withdraw_rule_msg = withdraw_rule_msg;
    }

    public LiveBean getUser_live() {
        return user_live;
    }

    public void setUser_live(LiveBean user_live) {
        this.user_live = user_live;
    }
}
