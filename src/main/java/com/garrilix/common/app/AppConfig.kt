package com.garrilix.common.app

import android.app.Application
import android.content.Context
import com.garrilix.walk.keep.JlJobService
import com.tencent.mmkv.MMKV

/**
 * The application: holds the app's context for the code that has no other, and starts the stores and the
 * keep-alive job.
 */
class AppConfig : Application() {

    companion object {
        lateinit var instance: AppConfig

        val appContext: Context get() = instance

        val context: Context get() = instance

        val app: AppConfig get() = instance

        /** Ads off: nothing in the app turns them off, so ads stay on. */
        @JvmStatic
        fun isAdDisabled(): Boolean = false

        /** Set while the sleep record is on screen. */
        private var sleepMode = false

        @JvmStatic
        fun setSleepMode(on: Boolean) {
            sleepMode = on
        }

        /** The step counter's app key, and the steps added to those the counter counts. */
        const val stepAppKey = "zlwz"
        var stepBaseOffset = 0
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        JlJobService.scheduleJob(this)
    }
}
