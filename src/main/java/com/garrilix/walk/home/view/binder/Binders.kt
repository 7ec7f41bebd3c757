package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder
import androidx.fragment.app.FragmentActivity
import com.garrilix.common.bean.walk.ATMTaskInfo
import com.garrilix.common.bean.walk.HomeImageTask
import com.garrilix.common.bean.walk.HomeLotteryTask
import com.garrilix.common.bean.walk.HomeMeDivider
import com.garrilix.common.bean.walk.HomeSingleImageTask
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.HomeTaskCategoryTitle
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.bean.walk.MusicTaskEvent
import com.garrilix.common.bean.walk.NewHomeDoubleTask
import com.garrilix.common.bean.walk.NewHomeSingleTask
import com.garrilix.common.bean.walk.SleepRecordEvent
import com.garrilix.common.bean.walk.VideoTaskInfo
import com.garrilix.common.event.RecordTaskEvent
import org.greenrobot.eventbus.EventBus
import unnamed.HomeStepContract

/** A task row tapped: the home page handles it by its rule, or withdraws it when it has a withdraw id (RecordTaskEvent). */
private fun openTask(task: HomeTask.DataBean.ListBean?) {
    EventBus.getDefault().post(RecordTaskEvent(task, (task?.withdraw_id ?: 0) != 0, false))
}

private fun countdownText(seconds: Int): String? = if (seconds > 0) "${seconds}s" else null

/** A single task shown as an image card. */
class SingleImageTaskViewBinder : TaskRowBinder<HomeSingleImageTask>() {
    override fun title(item: HomeSingleImageTask) = item.title
    override fun desc(item: HomeSingleImageTask) = item.desc
}

/** A group of single-line tasks: its title and its first task. */
class SingleTaskViewBinder : TaskRowBinder<NewHomeSingleTask>() {
    override fun title(item: NewHomeSingleTask) = item.data?.list?.firstOrNull()?.title ?: item.data?.title
    override fun desc(item: NewHomeSingleTask) = item.data?.list?.firstOrNull()?.desc
    override fun button(item: NewHomeSingleTask) = item.data?.list?.firstOrNull()?.btn_text
    override fun onClick(view: View, item: NewHomeSingleTask) = openTask(item.data?.list?.firstOrNull())
}

/** Two tasks side by side. */
class DoubleTaskViewBinder(private val activity: FragmentActivity) : TaskRowBinder<NewHomeDoubleTask>() {
    override fun title(item: NewHomeDoubleTask) = "${item.title ?: ""} | ${item.title2 ?: ""}"
    override fun desc(item: NewHomeDoubleTask) = "${item.desc ?: ""} | ${item.desc2 ?: ""}"
}

/** The lucky wheel and the random red packet. */
class LotteryTaskViewBinder : TaskRowBinder<HomeLotteryTask>() {
    override fun title(item: HomeLotteryTask) = "${item.title ?: ""} | ${item.title2 ?: ""}"
}

/** The task images. */
class ImageTaskViewBinder : TaskRowBinder<HomeImageTask>() {
    override fun title(item: HomeImageTask) = item.title
}

/** The tools row: the meditation music (its title) and the sleep record (its button); a tap also tells the home page. */
class ToolImageTaskViewBinder(private val onToolClick: () -> Unit) : TaskRowBinder<HomeToolImageTask>() {
    override fun title(item: HomeToolImageTask) = item.title
    override fun button(item: HomeToolImageTask) = item.title2

    override fun onClick(view: View, item: HomeToolImageTask) {
        EventBus.getDefault().post(MusicTaskEvent())
        onToolClick()
    }

    override fun onButtonClick(view: View, item: HomeToolImageTask) {
        EventBus.getDefault().post(SleepRecordEvent())
        onToolClick()
    }
}

/** A gap between parts of the list. */
class MeDividerViewBinder : TaskRowBinder<HomeMeDivider>() {
    override fun title(item: HomeMeDivider): String? = null
}

/** The title over a group of tasks. */
class TaskCategoryTitleViewBinder : TaskRowBinder<HomeTaskCategoryTitle>() {
    override fun title(item: HomeTaskCategoryTitle) = item.title
}

/** The watch-a-video task with its cooldown. */
class VideoTaskViewBinder : TaskRowBinder<VideoTaskInfo>() {
    override fun title(item: VideoTaskInfo) = item.data?.title
    override fun desc(item: VideoTaskInfo) = item.data?.gold?.let { "+$it" }
    override fun button(item: VideoTaskInfo) = countdownText(item.data?.remain_time ?: 0) ?: "去观看"
}

/** The withdraw (ATM) task. */
class AtmTaskViewBinder : TaskRowBinder<ATMTaskInfo>() {
    override fun title(item: ATMTaskInfo) = item.title
    override fun desc(item: ATMTaskInfo) = item.money
    override fun button(item: ATMTaskInfo) = item.btn_text
}

/** One task of a list, with its countdown. */
class TaskListItemViewBinder(private val position: Int, private val style: Int, private val view: HomeStepContract) :
    TaskRowBinder<HomeTask.DataBean.ListBean>() {
    override fun title(item: HomeTask.DataBean.ListBean) = item.title
    override fun desc(item: HomeTask.DataBean.ListBean) = item.desc
    override fun button(item: HomeTask.DataBean.ListBean) = countdownText(item.countdown) ?: item.btn_text
    override fun onClick(view: View, item: HomeTask.DataBean.ListBean) = openTask(item)
}

/** A list of tasks: each task a row (its title, line, and countdown or button), tapped by its rule. */
class NewHomeTaskListViewBinder(private val position: Int, private val view: HomeStepContract) :
    ItemViewBinder<HomeTask, NewHomeTaskListViewBinder.Holder>() {
    class Holder(val list: LinearLayout) : RecyclerView.ViewHolder(list)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) = Holder(LinearLayout(parent.context).apply {
        orientation = LinearLayout.VERTICAL
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: Holder, item: HomeTask) {
        holder.list.removeAllViews()
        item.data?.list.orEmpty().forEach { task ->
            val row = TaskRowBinder.Holder(LayoutInflater.from(holder.list.context).inflate(R.layout.item_home_task, holder.list, false))
            row.title.text = task.title ?: ""
            row.desc.text = task.desc ?: ""
            row.button.text = countdownText(task.countdown) ?: task.btn_text ?: ""
            row.itemView.setOnClickListener { openTask(task) }
            row.button.setOnClickListener { openTask(task) }
            holder.list.addView(row.itemView)
        }
    }
}
