package com.garrilix.answer.dialog;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/** A click listener of its dialog that its click closure proceeds to; it takes the tap and does nothing more. */
public class PassTxTaskDialogFragment$3 {
    static void handleClick(PassTxTaskDialogFragment$3 listener, View view, JoinPoint joinPoint) {
    }
}
