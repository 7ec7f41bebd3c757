package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/** A click listener of its dialog that its click closure proceeds to; it takes the tap and does nothing more. */
public class PassTxTaskDialogFragment$11 {
    static void handleClick(PassTxTaskDialogFragment$11 listener, View view, JoinPoint joinPoint) {
    }
}
