/*
 * Fills each row with the video's text, two spaces, and the status word picked by status from the
 * three-entry array.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.WithdrawExtraProgressBean

/** The extra task's videos, each with its status. */
class WithdrawExtraItemAdapter :
    BaseQuickAdapter<WithdrawExtraProgressBean, BaseViewHolder>(R.layout.item_withdraw_extra_progress) {
    override fun convert(holder: BaseViewHolder, item: WithdrawExtraProgressBean) {
        // status indexes the array directly, so 1 gives 去观看. A status outside 0 to 2 throws
        // ArrayIndexOutOfBoundsException.
        holder.setText(R.id.progress_text, "${item.text}  ${arrayOf("未完成", "去观看", "已完成")[item.status]}")
    }
}
