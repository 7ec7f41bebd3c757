package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.garrilix.common.dialog.CommonDialog;

/**
 * Close button of the status dialog; it only dismisses, whatever the type.
 */
class ButtonClickAspect implements View.OnClickListener {
    final CommonDialog dialog;

    ButtonClickAspect(UserWalletView owner, CommonDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }

    /** The click as its closure proceeds to it: the listener's own onClick. */
    static void advice(ButtonClickAspect owner, View view, JoinPoint joinPoint) {
        owner.onClick(view);
    }
}
