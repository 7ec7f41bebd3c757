/*
 * Groups the quiz page's data into one object: the question in a QuestionsBean, the lives in a
 * LiveBean and the profile in a UserProfileBean, next to two plain counters and a link. Each field
 * is private and reached through a getter and setter pair.
 */
package com.garrilix.common.bean.ccy;

import com.garrilix.common.bean.UserProfileBean;

/** The quiz page: the question, the user's lives and profile, red packets left today, the withdraw limit and the lives page. */
public class QuestionIdiomBean {
    private QuestionsBean questions;
    private LiveBean live;
    private UserProfileBean user_profile;
    /**
     * An int count, so 0 reads the same whether none are left or the field was never set.
     */
    private int remove_red_num;
    /**
     * A double, unlike the int counters, so fractional amounts are kept.
     */
    private double withdrawal_limit;
    /**
     * Null when the data carries no link.
     */
    private String ti_li_url;

    public QuestionsBean getQuestions() {
        return questions;
    }

    public void setQuestions(QuestionsBean questions) {
        this.questions = questions;
    }

    public LiveBean getLive() {
        return live;
    }

    public void setLive(LiveBean live) {
        this.live = live;
    }

    public UserProfileBean getUser_profile() {
        return user_profile;
    }

    public void setUser_profile(UserProfileBean user_profile) {
        this.user_profile = user_profile;
    }

    public int getRemove_red_num() {
        return remove_red_num;
    }

    public void setRemove_red_num(int remove_red_num) {
        this.remove_red_num = remove_red_num;
    }

    public double getWithdrawal_limit() {
        return withdrawal_limit;
    }

    public void setWithdrawal_limit(double withdrawal_limit) {
        this.withdrawal_limit = withdrawal_limit;
    }

    public String getTi_li_url() {
        return ti_li_url;
    }

    public void setTi_li_url(String ti_li_url) {
        this.ti_li_url = ti_li_url;
    }
}
