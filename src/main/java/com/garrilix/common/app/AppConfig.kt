package com.garrilix.common.app

import android.app.Application
import android.content.Context
import com.garrilix.walk.keep.JlJobService
import com.tencent.mmkv.MMKV
import unnamed.ActivityHelper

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

        /** The companion under the name Java callers use. */
        @JvmField
        val INSTANCE = this

        /** VIP: answers no unless a test sets it. */
        var vip = false

        /** Whether a dialog's close button shows only after a delay. */
        var closeDelayed = false

        fun isVip() = vip

        fun isCloseDelayed() = closeDelayed

        /** No ads for VIP users. */
        fun isAdDisabled() = vip
    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(ActivityHelper)
        JlJobService.scheduleJob(this)
    }
}
