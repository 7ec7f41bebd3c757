/*
 * Binds each game task row: its title, its reward filled into the game_task_red string, and a
 * button label chosen by status.
 */
package com.garrilix.answer.mvvm.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean

/**
 * The game tasks: title, reward and the button by status (0 去完成, 1 领取, 2 已领取).
 */
class GameTaskAdapter : BaseQuickAdapter<TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
        holder.setText(R.id.tv_task_title, item.title)
        // A null reward is passed as an empty string rather than as the word null.
        holder.setText(R.id.tv_task_red, context.getString(R.string.game_task_red, item.red ?: ""))
        // Only 0 and 1 have labels of their own. 2 and every other status, including negative or
        // unknown ones, show the received label.
        holder.setText(R.id.stv_btn, context.getString(when (item.status) {
            0 -> R.string.game_task_todo
            1 -> R.string.game_task_receive
            else -> R.string.game_task_received
        }))
    }
}
