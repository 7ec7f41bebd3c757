package com.garrilix.jxjb.withdraw.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.common.bean.tx.WithdrawNoteRuleBean
import com.garrilix.walk.R

/** The withdraw rules' grid: each amount, the selected one marked; a locked random rule shows no amount yet. */
class WithdrawItemAdapter : BaseQuickAdapter<WithdrawNoteRuleBean, BaseViewHolder>(R.layout.item_withdraw_rule) {
    override fun convert(holder: BaseViewHolder, item: WithdrawNoteRuleBean) {
        val locked = "random" == item.type && item.jhjiesuo == true
        holder.setText(R.id.rule_money, if (locked) "随机金额" else "${item.money}元")
        holder.itemView.isSelected = item.isSelect
    }
}
