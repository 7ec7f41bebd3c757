/*
 * Binds each withdrawal task row: the amount in yuan, the title, a progress bar scaled to the
 * target, and a status button. The button's label and enabled state follow withdraw_status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import android.widget.ProgressBar
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean

/** The wallet's withdrawal tasks: amount, title, progress to the target, and the status button. */
class WithdrawTaskAdapter :
    BaseQuickAdapter<AnswerWithdrawBean.Result.Rule_list, BaseViewHolder>(R.layout.item_user_wallet_task) {

    override fun convert(holder: BaseViewHolder, item: AnswerWithdrawBean.Result.Rule_list) {
        // A null amount shows as 0.0元, since Kotlin prints the Float 0F as 0.0.
        holder.setText(R.id.tv_task_money, "${item.money ?: 0F}元")
        holder.setText(R.id.tv_task_title, item.title)
        holder.getView<ProgressBar>(R.id.pb_task).apply {
            // max is set before progress, since ProgressBar clamps progress to the current max.
            max = item.target
            progress = item.progress
        }
        holder.setText(
            R.id.stv_status_btn, context.getString(
                when (item.withdraw_status) {
                    1 -> R.string.user_wallet_task_todo
                    2 -> R.string.user_wallet_task_ready
                    else -> R.string.user_wallet_task_done
                }
            )
        )
        // Only status 3 disables the button. Status 3 and any other status not listed show the
        // done label.
        holder.getView<android.view.View>(R.id.stv_status_btn).isEnabled = item.withdraw_status != 3
    }
}
