/*
 * Replays a stored call: proceed ignores its argument, passes slots 0, 1 and 2 of the inherited
 * state array to ButtonClickAspect.advice as aspect, view and join point, and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class ButtonClickClosure extends ProceedCall {
    public ButtonClickClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] closureState = state;
        ButtonClickAspect.advice((ButtonClickAspect) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
