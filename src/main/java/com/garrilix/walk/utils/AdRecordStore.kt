package com.garrilix.walk.utils

import unnamed.SettingsStore

/** Which once-only ads have been tried, kept per key for the life of the install. */
object AdRecordStore {

    @JvmStatic
    fun hasRecorded(key: String): Boolean = SettingsStore.getBoolean(key, false)

    @JvmStatic
    fun markRecorded(key: String) {
        SettingsStore.putBoolean(key, true)
    }
}
