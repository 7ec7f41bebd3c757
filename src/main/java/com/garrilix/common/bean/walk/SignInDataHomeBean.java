/*
 * Describes the home sign-in days as a list of DailyGold entries plus two overall finished flags.
 * Each entry holds a day number, its gold as text, a today marker and a signed code.
 */
package com.garrilix.common.bean.walk;

import java.util.List;

/** The home sign-in days. */
public class SignInDataHomeBean {
    public List<DailyGold> daily_gold;
    /**
     * A boxed Boolean, so it is null when never set, and a test such as if (getSigned_finish())
     * then throws NullPointerException. The same holds for today_finish and DailyGold.is_today.
     */
    public Boolean signed_finish;
    public Boolean today_finish;

    public List<DailyGold> getDaily_gold() {
        return daily_gold;
    }

    public void setDaily_gold(List<DailyGold> daily_gold) {
        this.daily_gold = daily_gold;
    }

    public Boolean getSigned_finish() {
        return signed_finish;
    }

    public void setSigned_finish(Boolean signed_finish) {
        this.signed_finish = signed_finish;
    }

    public Boolean getToday_finish() {
        return today_finish;
    }

    public void setToday_finish(Boolean today_finish) {
        this.today_finish = today_finish;
    }

    /** One sign-in day. */
    public static class DailyGold {
        public int day;
        /**
         * Gold is a String, so summing it needs parsing, and a null or non-numeric value fails at
         * that point.
         */
        public String gold;
        public Boolean is_today;
        /**
         * is_signed is an int rather than a Boolean like is_today, so it reads 0 when unset and is
         * never null.
         */
        public int is_signed;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public String getGold() {
            return gold;
        }

        public void setGold(String gold) {
            this.gold = gold;
        }

        public Boolean getIs_today() {
            return is_today;
        }

        public void setIs_today(Boolean is_today) {
            this.is_today = is_today;
        }

        public int getIs_signed() {
            return is_signed;
        }

        public void setIs_signed(int is_signed) {
            this.is_signed = is_signed;
        }
    }
}
