/*
 * Describes one header task by type, title and icon strings plus two int counters, and may carry
 * sign-in days in sign_data. The same SignInDataHomeBean type also hangs off
 * NewHomeMainUserInfoDataBean.sign_data.
 */
package com.garrilix.common.bean.walk;

/** A task in the home header (sign-in, red packet...). */
public class MainHeaderTaskBean {
    /**
     * type is free text, so it must be compared with equals; it is null until set.
     */
    public String type;
    public String title;
    public String icon;
    /**
     * times and jlsp_num are plain ints that read 0 when never set.
     */
    public int times;
    public int jlsp_num;
    public SignInDataHomeBean sign_data;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public int getJlsp_num() {
        return jlsp_num;
    }

    public void setJlsp_num(int jlsp_num) {
        this.jlsp_num = jlsp_num;
    }

    public SignInDataHomeBean getSign_data() {
        return sign_data;
    }

    public void setSign_data(SignInDataHomeBean sign_data) {
        this.sign_data = sign_data;
    }
}
