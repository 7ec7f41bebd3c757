package com.garrilix.common.network

/** A page whose data the default page's retry button loads again. */
interface DataReloadable {
    fun reload() = reloadData()

    /** What reload does, under the name the game-task sheet overrides. */
    fun reloadData() = onRetry()

    /** What reload does, under the name the meditation page overrides. */
    fun onRetry() {}
}
