package com.garrilix.answer.mvvm.ui.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.GameTaskBean.Result.TaskItemBean

/**
 * The game tasks: title, reward and the button by status (0 去完成, 1 领取, 2 已领取). The sheet calls the
 * adapter's members under the shrunk build's names, declared here.
 */
class GameTaskAdapter : BaseQuickAdapter<TaskItemBean, BaseViewHolder>(R.layout.item_game_task) {

    override fun convert(holder: BaseViewHolder, item: TaskItemBean) {
        holder.setText(R.id.tv_task_title, item.title)
        holder.setText(R.id.tv_task_red, context.getString(R.string.game_task_red, item.red ?: ""))
        holder.setText(R.id.stv_btn, context.getString(when (item.status) {
            0 -> R.string.game_task_todo
            1 -> R.string.game_task_receive
            else -> R.string.game_task_received
        }))
    }

    /** data. */
    fun ἔ(): List<TaskItemBean> = data

    /** addChildClickViewIds. */
    fun ᥜ(id: Int) = addChildClickViewIds(id)

    /** setOnItemChildClickListener. */
    fun ᅾ(listener: (BaseQuickAdapter<*, *>, View, Int) -> Unit) = setOnItemChildClickListener(listener)

    /** setList. */
    fun Ḳ(list: List<TaskItemBean>?) = setList(list)

    /** setData: replaces the item at [index]. */
    fun Ꭸ(index: Int, item: TaskItemBean) = setData(index, item)
}
