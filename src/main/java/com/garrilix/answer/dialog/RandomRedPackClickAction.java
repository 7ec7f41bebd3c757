/*
 * Built by RandomRedPackDialogFragment.onClick around the array {fragment, view, join point}. Its
 * proceed casts those three slots back and runs the fragment's static handleClick, returning null.
 */
package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import unnamed.ProceedCall;

public class RandomRedPackClickAction extends ProceedCall {
    public RandomRedPackClickAction(Object[] args) {
        super(args);
    }

    @Override
    public Object proceed(Object[] args) {
        Object[] objArr = this.state;
        RandomRedPackDialogFragment.handleClick((RandomRedPackDialogFragment) objArr[0], (View) objArr[1], (JoinPoint) objArr[2]);
        return null;
    }
}
