package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

/** A click owner that its click invoker proceeds to; it takes the tap and does nothing more. */
public class UserWalletView_6_1 {
    static void handleClick(UserWalletView_6_1 owner, View view, JoinPoint joinPoint) {
    }
}
