package com.garrilix.common.utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import unnamed.SettingsStore

/** Dates as the stores keep them ("yyyy-MM-dd"), and the flags set for a day. */
object DateUtils {
    @JvmStatic
    fun getCurrentDate(): String = SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Date())

    /** True when the flag [id] was set today (SettingsStore "KEY_DAY_FLAG_<id>" holds its date). */
    @JvmStatic
    fun isTodayFlagSet(id: Int): Boolean = SettingsStore.getString("KEY_DAY_FLAG_$id", "") == getCurrentDate()

    @JvmStatic
    fun isFeatureEnabled(id: Int): Boolean = isTodayFlagSet(id)
}

/** DateUtils under its other name. */
object DateUtil {
    @JvmStatic
    fun getCurrentDate(): String = DateUtils.getCurrentDate()
}
