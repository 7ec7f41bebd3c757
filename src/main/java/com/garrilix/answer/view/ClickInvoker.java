/*
 * Forwards a click to UserWalletView.handleClick, casting the stored this.args as owner, clicked
 * View and JoinPoint, and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class ClickInvoker extends ProceedCall {
    public ClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        UserWalletView.handleClick((UserWalletView) this.args[0], (View) this.args[1], (JoinPoint) this.args[2]);
        return null;
    }
}
