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
    }

    /** VIP users see no ads; no one is VIP unless set. */
    var isVip = false

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        JlJobService.scheduleJob(this)
    }
}
