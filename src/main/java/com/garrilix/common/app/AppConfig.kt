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
open class AppConfig : Application() {

    companion object {
        lateinit var instance: AppConfig

        val appContext: Context get() = instance

        val context: Context get() = instance

        val app: AppConfig get() = instance

        /** True once a sleep record has been shown. */
        private var sleepMode = false

        @JvmStatic
        fun setSleepMode(on: Boolean) {
            sleepMode = on
        }

        // Home step tab: page names for analytics, the debug switch, the flow flags and the step offset.
        const val PAGE_HOME = "home"
        const val PAGE_ID = "home_step"

        /** Steps counted before the step service started, added to its count. */
        var stepOffset = 0

        /** True while a flow outside the app (bind, captcha) is running. */
        var externalFlow = false
            private set

        @JvmStatic
        fun setExternalFlow(external: Boolean) {
            externalFlow = external
        }

        /** The companion under the name the cash-withdraw screen uses, and its captcha flag (setExternalFlow). */
        @JvmField
        val config = this

        fun setCaptchaShowing(showing: Boolean) = setExternalFlow(showing)

        /** setExternalFlow under the name the wallets call (a captcha, bind or phone check is running). */
        @JvmStatic
        fun setVerifying(verifying: Boolean) = setExternalFlow(verifying)

        fun isDebug(): Boolean = false

        // Idiom quiz: the companion under the name Java callers use, the VIP and close-delay flags.
        @JvmField
        val INSTANCE = this

        /** VIP: answers no unless a test sets it. */
        var vip = false

        /** Whether a dialog's close button shows only after a delay. */
        var closeDelayed = false

        fun isVip() = vip

        fun isCloseDelayed() = closeDelayed

        /** No ads for VIP users. */
        @JvmStatic
        fun isAdDisabled() = vip
        /** The steps added to those the counter counts. */
        var stepBaseOffset = 0
    }

    // Home step tab: the user's standing as the home flow reads it.
    private var bindFromWithdraw = false
    private var adType = 0
    var wechatShared = false

    fun setBindFromWithdraw(fromWithdraw: Boolean) {
        bindFromWithdraw = fromWithdraw
    }

    fun setAdType(type: Int) {
        adType = type
    }

    // The wallets' dialogs: no ads for a VIP user; the delayed reveal follows the close-delay flag.
    val isAdFree: Boolean get() = vip

    val isEnabled: Boolean get() = closeDelayed

    // The challenge home: the app's state before an ad (0), and a captcha on screen.
    private var appStatus = 0

    fun setAppStatus(status: Int) {
        appStatus = status
    }

    fun setShowingCaptcha(showing: Boolean) = setExternalFlow(showing)

    /** Dialogs are held back while the app shows a page of its own over the home. */
    fun isDialogBlocked(): Boolean = false

    /** Everything unlocked: only a VIP user has that. */
    fun isAllUnlocked(): Boolean = isVipUser()

    /** VIP standing: no purchase is known here, so the user is not VIP unless a test sets [vip]. */
    fun isVipUser(): Boolean = vip

    /** The same standing, as the withdraw dialogs read it. */
    val isVip: Boolean get() = vip

    /** The debug flag, as the challenge home reads it from the instance. */
    fun isDebug(): Boolean = Companion.isDebug()

    override fun onCreate() {
        super.onCreate()
        instance = this
        MMKV.initialize(this)
        registerActivityLifecycleCallbacks(AppActivityManager.getInstance())
        registerActivityLifecycleCallbacks(ActivityHelper)
        JlJobService.scheduleJob(this)
    }
}
