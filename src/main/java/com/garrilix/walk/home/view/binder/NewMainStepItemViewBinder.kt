package com.garrilix.walk.home.view.binder

import android.app.Activity
import android.graphics.Color
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.common.bean.walk.MoneyWithDrawEvent
import com.garrilix.common.bean.walk.NewHomeMainUserInfo
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import org.greenrobot.eventbus.EventBus
import unnamed.HomeStepContract

/**
 * The header of the home list: today's steps, the gold and the red-packet money (a tap withdraws it), the
 * zero-threshold red packet, and the head tasks with their countdowns. It records where the gold and money are on screen, for the balance
 * animation that points at them.
 */
class NewMainStepItemViewBinder(private val activity: Activity, private val view: HomeStepContract) :
    ItemViewBinder<NewHomeMainUserInfo, NewMainStepItemViewBinder.Holder>() {

    companion object {
        private var currentPosition = -1
        private val goldRect = RectF()
        private val redPacketRect = RectF()

        /** The head task in focus; -1 before a full reload. */
        @JvmStatic
        fun setCurrentPosition(position: Int) {
            currentPosition = position
        }

        @JvmStatic
        fun getGoldRect(): RectF = goldRect

        @JvmStatic
        fun getRedPacketRect(): RectF = redPacketRect

        private fun RectF.setTo(view: View) {
            val location = IntArray(2)
            view.getLocationInWindow(location)
            set(location[0].toFloat(), location[1].toFloat(), (location[0] + view.width).toFloat(), (location[1] + view.height).toFloat())
        }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val steps: TextView = view.findViewById(R.id.header_steps)
        val gold: TextView = view.findViewById(R.id.header_gold)
        val money: TextView = view.findViewById(R.id.header_money)
        val tasks: LinearLayout = view.findViewById(R.id.header_tasks)
        val lmk: TextView = view.findViewById(R.id.header_lmk)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.item_home_header, parent, false))

    override fun onBindViewHolder(holder: Holder, item: NewHomeMainUserInfo) {
        val res = holder.itemView.resources
        holder.steps.text = "${res.getString(R.string.home_steps)} ${item.stepSum}"
        holder.gold.text = "${res.getString(R.string.home_gold)} ${item.data?.gold ?: 0}"
        holder.money.text = "${res.getString(R.string.home_money)} ${item.data?.xjhb_money ?: 0.0}"
        // The red-packet money tapped: the home balance's withdrawal.
        holder.money.setOnClickListener { EventBus.getDefault().post(MoneyWithDrawEvent()) }
        // The zero-threshold red packet tapped: the home shows it (onYunDongEvent).
        holder.lmk.setOnClickListener { EventBus.getDefault().post(YunDongEvent(YunDongEvent.POSITION_MONEY_RED, false, "", "")) }
        holder.tasks.removeAllViews()
        item.taskBeanList?.filterNotNull()?.forEach { task ->
            holder.tasks.addView(TextView(activity).apply {
                text = if (task.times > 0) "${task.title ?: ""} ${task.times}s" else task.title ?: ""
                setTextColor(Color.WHITE)
                setPadding(0, 0, 24, 0)
                setOnClickListener { view.onTaskClick(task) }
            })
        }
        holder.itemView.post {
            goldRect.setTo(holder.gold)
            redPacketRect.setTo(holder.money)
        }
    }
}
