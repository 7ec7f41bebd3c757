package com.garrilix.walk.home.view.binder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.walk.R
import me.drakeet.multitype.ItemViewBinder

/**
 * A row of the home task list drawn as a title, a line below it and a button: each row kind gives
 * its texts and what a tap does.
 */
abstract class TaskRowBinder<T : Any> : ItemViewBinder<T, TaskRowBinder.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.task_title)
        val desc: TextView = view.findViewById(R.id.task_desc)
        val button: TextView = view.findViewById(R.id.task_button)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.item_home_task, parent, false))

    override fun onBindViewHolder(holder: Holder, item: T) {
        holder.title.text = title(item) ?: ""
        holder.desc.text = desc(item) ?: ""
        val button = button(item)
        holder.button.text = button ?: ""
        holder.button.visibility = if (button.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.itemView.setOnClickListener { onClick(holder.itemView, item) }
        holder.button.setOnClickListener { onButtonClick(holder.itemView, item) }
    }

    abstract fun title(item: T): String?

    open fun desc(item: T): String? = null

    open fun button(item: T): String? = null

    open fun onClick(view: View, item: T) {}

    /** A tap on the row's button: the row's tap, unless the row kind gives the button its own. */
    open fun onButtonClick(view: View, item: T) = onClick(view, item)
}
