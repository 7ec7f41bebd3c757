/*
 * Carries a click for TxTaskDialogFragment$11: proceed casts the three slots of state to that
 * object, the view and the join point, then calls handleClick.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class TxTaskInnerClickAction11 extends ProceedCall {
    public TxTaskInnerClickAction11(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objArr = this.state;
        TxTaskDialogFragment$11.handleClick((TxTaskDialogFragment$11) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
