/*
 * Binds each level withdrawal rule to a row with a progress bar, a description, an amount and a
 * status button. Progress is the user's level capped at the rule's level. The button's text,
 * stroke colour, background and enabled state come from withdraw_status. The rule is stored in the
 * button's tag, and ViewLongPressAspect reads it back from there on a click.
 */
package com.garrilix.answer.view;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.garrilix.answer.R;
import com.garrilix.answer.widget.TextProgressBar;
import com.garrilix.common.bean.tx.UserWalletRuleListBean;
import com.garrilix.common.utils.MoneyFormatter;
import com.garrilix.common.widget.StrokeTextView;
import com.garrilix.common.widget.adapter.BaseAdapterHelper;
import com.garrilix.common.widget.adapter.CommonRecyclerAdapter;

import java.util.List;

class SpeedAdapter extends CommonRecyclerAdapter<UserWalletRuleListBean> {
    final UserWalletView owner;

    SpeedAdapter(UserWalletView owner, Context context, int layoutResId, List<UserWalletRuleListBean> dataList) {
        super(context, layoutResId, dataList);
        this.owner = owner;
    }

    @Override
    public void onUpdate(BaseAdapterHelper helper, UserWalletRuleListBean walletRuleListBean, int position) {
        TextView taskTargetTv = helper.getView(R.id.taskTargetTextTv);

        TextProgressBar progressBar = helper.getView(R.id.taskTargetPb);

        TextView myTargetTv = helper.getView(R.id.taskTargetTipsTv);
        StrokeTextView txTargetTv = helper.getView(R.id.txTargetTv);


        progressBar.setMax(walletRuleListBean.getLevel());
        // Progress is capped at the maximum; e.g. level 10 with user_level 14 shows 10 of 10.
        progressBar.setProgress(Math.min(walletRuleListBean.getUser_level(), walletRuleListBean.getLevel()));

        taskTargetTv.setText(walletRuleListBean.getDescribe());

        // Statuses 3 and 5 disable the button; the other codes keep it clickable, and
        // ViewLongPressAspect decides what a click does.
        txTargetTv.setEnabled((walletRuleListBean.getWithdraw_status() != 3) && (walletRuleListBean.getWithdraw_status() != 5));
        // Status 4 shows a failure notice in place of the amount.
        if (walletRuleListBean.getWithdraw_status() == 4) {
            myTargetTv.setText("提现失败");
        } else {
            myTargetTv.setText(MoneyFormatter.format(walletRuleListBean.getMoney()) + "元");
        }

        if (walletRuleListBean.getWithdraw_status() == 1) {
            txTargetTv.setStrokeColor(Color.parseColor("#36A231"));
            txTargetTv.setText("待提现");
            txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_green);
        } else if (walletRuleListBean.getWithdraw_status() == 2) {
            txTargetTv.setStrokeColor(Color.parseColor("#CD660A"));
            txTargetTv.setText("立即提现");
            txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_yellow);
        } else if (walletRuleListBean.getWithdraw_status() == 3) {
            txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
            txTargetTv.setText("已提现");
            txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
        } else if (walletRuleListBean.getWithdraw_status() == 4) {
            txTargetTv.setStrokeColor(Color.parseColor("#C01B21"));
            txTargetTv.setText("查看原因");
            txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_red);
        } else {
            txTargetTv.setStrokeColor(Color.parseColor("#A2A2A2"));
            txTargetTv.setText("正在转账");
            txTargetTv.setBackgroundResource(R.mipmap.icon_wallet_btn_gray);
        }

        // Rows are rebound with other rules, so the tag is set on every bind and the listener
        // reads the current rule from it instead of holding one.
        txTargetTv.setTag(R.id.tagId, walletRuleListBean);
        txTargetTv.setOnClickListener(new ViewLongPressAspect(this));
    }
}
