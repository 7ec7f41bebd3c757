/*
 * Only the nested static Result holds data; the outer class has no members, so values are read
 * from a Result instance.
 */
package com.garrilix.common.bean.qcjb;

/** The answer of a withdrawal submit: the money paid and the texts of the result dialog. */
public class WithdrawResultBean {
    public static class Result {
        public String money;
        public Boolean is_big;
        public String waiter_url;
        public String withdraw_tips;
        public String withdraw_tips2;
        public String withdraw_tips_title;
        public String detx_btn_text;

        public String getMoney() {
            return money;
        }

        /**
         * Returns the Boolean object itself, which is null when the field was not set; unboxing it
         * straight into a boolean would then throw.
         */
        public Boolean is_big() {
            return is_big;
        }

        public String getWaiter_url() {
            return waiter_url;
        }

        public String getWithdraw_tips() {
            return withdraw_tips;
        }

        public String getWithdraw_tips2() {
            return withdraw_tips2;
        }

        public String getWithdraw_tips_title() {
            return withdraw_tips_title;
        }

        public String getDetx_btn_text() {
            return detx_btn_text;
        }
    }
}
