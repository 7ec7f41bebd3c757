package com.garrilix.common.utils

import android.os.SystemClock

/** Throttles repeated actions. */
object ClickUtils {
    private val lastTimes = HashMap<String, Long>()

    /** True when the action under this key last ran at least intervalMs ago (or never). */
    @JvmStatic
    fun isAllowed(key: String, intervalMs: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        if (last != null && now - last < intervalMs) return false
        lastTimes[key] = now
        return true
    }
}
