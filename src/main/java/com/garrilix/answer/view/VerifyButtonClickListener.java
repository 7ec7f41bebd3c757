/*
 * Handles the verify button of the withdraw-verify dialog: it dismisses the dialog, then opens the
 * YiDun captcha for the selected rule, whose result returns through UserWalletView's captcha
 * listener.
 */
package com.garrilix.answer.view;

import android.view.View;

import com.garrilix.common.dialog.CommonDialog;

class VerifyButtonClickListener implements View.OnClickListener {
    final UserWalletView owner;
    final CommonDialog dialog;

    VerifyButtonClickListener(UserWalletView owner, CommonDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (dialog != null) dialog.dismiss();
        owner.showYiDunCaptcha();
    }
}
