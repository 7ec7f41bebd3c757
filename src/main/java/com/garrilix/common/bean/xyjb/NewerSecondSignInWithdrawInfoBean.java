/*
 * Holds one withdrawal record under tx_daata. It uses the same NewerSignInWithdrawInfoBean type
 * and field name that NewerSevenSignInBean uses.
 */
package com.garrilix.common.bean.xyjb;

/** The second sign-in withdrawal. */
public class NewerSecondSignInWithdrawInfoBean {
    public NewerSignInWithdrawInfoBean tx_daata;

    public NewerSignInWithdrawInfoBean getTx_daata() {
        return tx_daata;
    }

    public void setTx_daata(NewerSignInWithdrawInfoBean tx_daata) {
        this.tx_daata = tx_daata;
    }
}
