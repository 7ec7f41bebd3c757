package com.garrilix.answer.mvvm.ui.adapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.garrilix.answer.R
import com.garrilix.common.bean.qcjb.RankBean.Result.RankItemBean

/** The rank list after the top three: place, name, and the level (tab 0) or the money won (tab 1). */
class RankAdapter : RecyclerView.Adapter<RankAdapter.Holder>() {
    private var tab = 0
    private var items: List<RankItemBean> = emptyList()

    class Holder(view: View) : RecyclerView.ViewHolder(view)

    fun setTab(tab: Int) {
        this.tab = tab
    }

    fun setData(list: List<RankItemBean>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_rank, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = items[position]
        val view = holder.itemView
        // The first three are shown above the list, so this list starts at place 4.
        view.findViewById<TextView>(R.id.tv_rank_place).text = (position + 4).toString()
        view.findViewById<TextView>(R.id.tv_rank_name).text = item.uname
        view.findViewById<TextView>(R.id.tv_rank_value).text =
            if (tab == 0) item.guan else Html.fromHtml("已获<font color='#F0393A'>${item.gold ?: ""}元</font>", Html.FROM_HTML_MODE_COMPACT)
    }
}
