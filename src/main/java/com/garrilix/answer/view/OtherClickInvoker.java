/*
 * Forwards a click to OtherView.handleClick, casting the stored this.args as owner, clicked View
 * and JoinPoint, and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class OtherClickInvoker extends ProceedCall {
    public OtherClickInvoker(Object[] args) {
        super(args);
    }

    @Override
    public Object invoke(Object[] args) {
        OtherView.handleClick((OtherView) this.args[0], (View) this.args[1], (JoinPoint) this.args[2]);
        return null;
    }
}
