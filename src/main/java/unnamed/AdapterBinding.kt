package unnamed

import com.chad.library.adapter.base.module.BaseLoadMoreModule

/** What an [AdapterBinder] makes for an adapter: the adapter library's load-more module. */
typealias AdapterBinding = BaseLoadMoreModule
