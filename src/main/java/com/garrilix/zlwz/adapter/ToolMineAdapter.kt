/*
 * Binds each ToolMineBean.MineItem to one item_mine row through data binding, with
 * BaseQuickAdapter calling convert for each shown row.
 */
package com.garrilix.zlwz.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.garrilix.common.bean.ToolMineBean
import com.garrilix.zlwz.R
import com.garrilix.zlwz.databinding.ItemMineBinding

class ToolMineAdapter : BaseQuickAdapter<ToolMineBean.MineItem,
        BaseDataBindingHolder<ItemMineBinding>>(R.layout.item_mine) {

    override fun convert(holder: BaseDataBindingHolder<ItemMineBinding>, item: ToolMineBean.MineItem) {
        // When dataBinding is null, the safe calls below leave the row unbound.
        val binding = holder.dataBinding
        binding?.setItem(item)
        binding?.executePendingBindings()
    }
}
