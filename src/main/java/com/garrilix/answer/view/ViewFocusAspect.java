/*
 * Handles the submit button of UserWalletView's status dialogs, keeping the dialog type as action:
 * type 0 asks the presenter to bind WeChat, 4 exits the app and 8 goes back.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.garrilix.common.app.AppManager;
import com.garrilix.common.dialog.CommonDialog;

class ViewFocusAspect implements View.OnClickListener {
    final UserWalletView owner;
    final int action;
    final CommonDialog dialog;

    ViewFocusAspect(UserWalletView owner, int action, CommonDialog dialog) {
        this.owner = owner;
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (action == 0) {
            if (owner.presenter != null) {
                owner.presenter.bindWechat();
            }
        } else if (action == 4) {
            AppManager.getInstance().exitApp();
        } else if (action == 8) {
            if (owner.activity != null) owner.activity.onBackPressed();
        }
        // Dismissed last, so every type closes its dialog, including after exitApp or back.
        dialog.dismiss();
    }

    /** The click as its closure proceeds to it: the listener's own onClick. */
    static void advice(ViewFocusAspect owner, View view, JoinPoint joinPoint) {
        owner.onClick(view);
    }
}
