/*
 * Handles clicks on a level row's status button. It reads the rule from the tag SpeedAdapter set,
 * makes it the selected rule, then acts on withdraw_status: 2 withdraws, 4 shows the error reason,
 * and 1 shows the task-not-done dialog, while other statuses do nothing.
 */
package com.garrilix.answer.view;

import android.view.View;

import org.aspectj.lang.JoinPoint;

import com.garrilix.answer.R;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;

class ViewLongPressAspect implements View.OnClickListener {
    final SpeedAdapter adapter;

    ViewLongPressAspect(SpeedAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View txTargetTv) {
        UserWalletRuleListBean bean = (UserWalletRuleListBean) txTargetTv.getTag(R.id.tagId);
        // Set before any branch, so even a status with no action changes which rule later
        // callbacks use.
        adapter.owner.selectedRule = bean;
        if (bean.getWithdraw_status() == 2) {
            adapter.owner.requestWithdraw(1);
        } else if (bean.getWithdraw_status() == 4) {
            adapter.owner.showTransferError(bean.getWithdraw_error_msg());
        } else if (bean.getWithdraw_status() == 1) {
            adapter.owner.showStatus(3);
        }
    }

    /** The click as its closure proceeds to it: the listener's own onClick. */
    static void advice(ViewLongPressAspect owner, View view, JoinPoint joinPoint) {
        owner.onClick(view);
    }
}
