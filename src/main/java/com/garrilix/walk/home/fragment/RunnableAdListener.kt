/*
 * Runs the given runnable whether the ad closes or fails, so the caller's next step always goes
 * ahead.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.app.AppConfig
import com.garrilix.common.utils.DateUtil
import unnamed.AdListener
import unnamed.AnalyticsReporter
import unnamed.SettingsStore

/**
 * Ad listener that executes a Runnable when ad is closed or fails.
 */
internal class RunnableAdListener(private val runnable: Runnable) : AdListener {
    /**
     * When the ad shows, it stores the current date under KEY_STEP_CHAPING and sets the first-show
     * flag to false.
     */
    override fun onAdShow() {
        val chapingTime = DateUtil.getCurrentDate()
        SettingsStore.putString("KEY_STEP_CHAPING", chapingTime)
        SettingsStore.putBoolean("KEY_STEP_CHAPING_FIRST", false)
    }

    override fun onAdClose() {
        // Only a close is reported to analytics; a failure just runs the runnable.
        AnalyticsReporter.getInstance().onEvent(AppConfig.appContext, "count_show_cp")
        runnable.run()
    }

    override fun onAdFail() {
        runnable.run()
    }
}
