package unnamed

import com.chad.library.adapter.base.BaseQuickAdapter

/**
 * Single abstract method, so a lambda can supply it.
 */
fun interface AdapterBinder {
    fun createBinding(adapter: BaseQuickAdapter<*, *>): AdapterBinding
}
