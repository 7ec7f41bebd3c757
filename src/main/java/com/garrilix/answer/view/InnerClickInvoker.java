/*
 * Forwards a click to UserWalletView_6_1.handleClick, casting the stored this.args as owner,
 * clicked View and JoinPoint, and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class InnerClickInvoker extends ProceedCall {
    public InnerClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        UserWalletView_6_1.handleClick((UserWalletView_6_1) this.args[0], (View) this.args[1], (JoinPoint) this.args[2]);
        return null;
    }
}
