package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.xyjb.WithdrawInfoBean

/** The challenge home's withdraw grid: each item's money and its "立即提现" button. */
class PassWithdrawAdapter : BaseQuickAdapter<WithdrawInfoBean.WithdrawList, BaseViewHolder>(R.layout.item_pass_withdraw) {

    override fun convert(holder: BaseViewHolder, item: WithdrawInfoBean.WithdrawList) {
        holder.setText(R.id.tv_withdraw_money, context.getString(R.string.answer_win_money, item.money ?: ""))
    }
}
