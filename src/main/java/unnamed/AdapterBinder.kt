/*
 * Single-method factory that supplies a load-more module for a given quick adapter.
 */
package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule

fun interface AdapterBinder {
    fun createBinding(adapter: BaseQuickAdapter<*, *>): BaseLoadMoreModule
}
