package com.garrilix.common.utils

import android.os.SystemClock

/** Guards against double taps: a click within [INTERVAL] ms of the last allowed one is refused. */
object ClickUtils {
    private const val INTERVAL = 500L
    private var lastClick = -INTERVAL

    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick < INTERVAL) return false
        lastClick = now
        return true
    }
}
