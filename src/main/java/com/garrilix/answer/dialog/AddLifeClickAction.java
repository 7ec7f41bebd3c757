/*
 * Carries a click for AddLifeDialogFragment: proceed casts the three slots of state to fragment,
 * view and join point, then calls its static handleClick and returns null.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class AddLifeClickAction extends ProceedCall {
    public AddLifeClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objArr = this.state;
        AddLifeDialogFragment.handleClick((AddLifeDialogFragment) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
