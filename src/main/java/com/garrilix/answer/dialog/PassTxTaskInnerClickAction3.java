/*
 * Carries a click for PassTxTaskDialogFragment$3: proceed casts the three slots of state to that
 * object, the view and the join point, then calls its static handleClick and returns null.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class PassTxTaskInnerClickAction3 extends ProceedCall {
    public PassTxTaskInnerClickAction3(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objArr = this.state;
        PassTxTaskDialogFragment$3.handleClick((PassTxTaskDialogFragment$3) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
