package com.garrilix.walk.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import unnamed.SettingsStore

/**
 * The calendar reminder of tomorrow's red packet: whether one is set (stored when set) and whether the
 * app may write the calendar.
 */
object CalendarReminder {
    private const val KEY = "KEY_CALENDAR_REMINDER"

    @JvmStatic
    fun isReminderSet(activity: Activity): Boolean = SettingsStore.getBoolean(KEY, false)

    @JvmStatic
    fun canRemind(activity: Activity): Boolean =
        ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_CALENDAR) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun setReminder(activity: Activity) {
        SettingsStore.putBoolean(KEY, true)
    }
}
