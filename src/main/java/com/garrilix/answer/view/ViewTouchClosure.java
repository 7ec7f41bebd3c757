/*
 * Replays a stored call: proceed ignores its argument, passes slots 0, 1 and 2 of the inherited
 * state array to AnswerDoneView.handleClick, and returns null.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class ViewTouchClosure extends ProceedCall {
    public ViewTouchClosure(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] closureState = state;
        AnswerDoneView.handleClick((AnswerDoneView) closureState[0], (View) closureState[1], (JoinPoint) closureState[2]);
        return null;
    }
}
