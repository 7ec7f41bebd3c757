/*
 * Forwards a click to UserWalletView_1.handleClick, casting the stored this.args as owner, clicked
 * View and JoinPoint, and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class DialogClickInvoker extends ProceedCall {
    public DialogClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        UserWalletView_1.handleClick((UserWalletView_1) this.args[0], (View) this.args[1], (JoinPoint) this.args[2]);
        return null;
    }
}
