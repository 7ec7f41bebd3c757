package com.garrilix.common.utils

/** Time texts for the screens. */
object TimeFormatter {
    /** Seconds as "mm:ss", or "hh:mm:ss" from an hour on; null counts as 0. */
    @JvmStatic
    fun formatDuration(seconds: Long?): String {
        val total = seconds ?: 0L
        val h = total / 3600
        val m = total % 3600 / 60
        val s = total % 60
        return if (h > 0) String.format("%02d:%02d:%02d", h, m, s) else String.format("%02d:%02d", m, s)
    }

    /** The time now in milliseconds; currentTimeMillis is the same under its other name. */
    @JvmStatic
    fun now(): Long = System.currentTimeMillis()

    @JvmStatic
    fun currentTimeMillis(): Long = now()

    // The challenge home: its countdown text (seconds), and the time now.
    @JvmStatic
    fun format(seconds: Long): String = formatDuration(seconds)

    @JvmStatic
    fun currentTime(): Long = now()
}
