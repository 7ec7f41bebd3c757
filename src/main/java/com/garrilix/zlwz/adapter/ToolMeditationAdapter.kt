/*
 * Binds each ToolMeditationBean.MeditationItem to one item_meditation row through data binding,
 * with BaseQuickAdapter calling convert for every row it shows.
 */
package com.garrilix.zlwz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolMeditationBean
import com.garrilix.zlwz.R
import com.garrilix.zlwz.databinding.ItemMeditationBinding

class ToolMeditationAdapter : BaseQuickAdapter<ToolMeditationBean.MeditationItem,
        BaseDataBindingHolder<ItemMeditationBinding>>(R.layout.item_meditation) {

    override fun convert(holder: BaseDataBindingHolder<ItemMeditationBinding>, item: ToolMeditationBean.MeditationItem) {
        val binding = holder.dataBinding
        binding?.setItem(item)
        // Applying the bindings now instead of on the next frame keeps a recycled row from briefly
        // showing the previous item's values.
        binding?.executePendingBindings()
    }
}
