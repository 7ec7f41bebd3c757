package com.garrilix.walk.guide

import android.app.Activity
import android.view.ViewGroup
import unnamed.SettingsStore

/**
 * The home guides in the order they are shown; a guide's position is its index. The forced withdraw
 * guide can be skipped (stored), which turns it off.
 */
object GuideMainUtils {
    enum class GuideType { MONEY_FORCE_WITHDRAW_GUIDE, SINGLE_TASK_IDIOM_GUIDE }

    private const val KEY_SKIPPED = "KEY_WITHDRAW_GUIDE_SKIPPED"

    @JvmStatic
    fun getGuideTypes(): List<GuideType> = GuideType.values().toList()

    @JvmStatic
    fun getGuidePosition(type: GuideType): Int = getGuideTypes().indexOf(type)

    @JvmStatic
    fun isWithdrawGuideEnabled(): Boolean = !SettingsStore.getBoolean(KEY_SKIPPED, false)

    @JvmStatic
    fun setWithdrawGuideSkipped(skipped: Boolean) = SettingsStore.putBoolean(KEY_SKIPPED, skipped)

    /** Shows the withdraw guide over [root]: the step is announced to the home page, which scrolls up. */
    @JvmStatic
    fun showWithdrawGuide(root: ViewGroup, activity: Activity?) {
        org.greenrobot.eventbus.EventBus.getDefault().post(
            com.garrilix.common.bean.walk.HomeGuideEvent(getGuidePosition(GuideType.MONEY_FORCE_WITHDRAW_GUIDE))
        )
    }
}
