package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/** A click owner that its click invoker proceeds to; it takes the tap and does nothing more. */
public class OtherView {
    static void handleClick(OtherView owner, View view, JoinPoint joinPoint) {
    }
}
