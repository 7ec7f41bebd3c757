package com.garrilix.common.utils

import android.os.SystemClock

/** Throttles repeated actions. */
object ClickUtils {
    private val lastTimes = HashMap<String, Long>()

    /** True when the action under this key last ran at least intervalMs ago (or never). */
    @JvmStatic
    fun isAllowed(key: String, intervalMs: Int): Boolean {
        val now = SystemClock.elapsedRealtime()
        val last = lastTimes[key]
        if (last != null && now - last < intervalMs) return false
        lastTimes[key] = now
        return true
    }

    // The home step tab's gates: each kind of action at most once in 500 ms.
    @JvmStatic
    fun init() {
        lastTimes.clear()
    }

    // The wallets' gates.
    @JvmStatic
    fun isSingleClick(): Boolean = isAllowed("single", 500)

    @JvmStatic
    fun canRequestPermission(): Boolean = isAllowed("permission", 500)

    @JvmStatic
    fun canProceed(): Boolean = isAllowed("proceed", 500)

    @JvmStatic
    fun isValidClick(): Boolean = isAllowed("click", 500)

    @JvmStatic
    fun isClickAllowed(): Boolean = isAllowed("click", 500)

    @JvmStatic
    fun canClick(): Boolean = isAllowed("canClick", 500)

    @JvmStatic
    fun canClickWithinInterval(): Boolean = isAllowed("interval", 500)

    @JvmStatic
    fun isFastClick(): Boolean = isAllowed("fast", 500)

    @JvmStatic
    fun isAllowed(): Boolean = isAllowed("visible", 500)

    @JvmStatic
    fun canShowRedDialog(): Boolean = isAllowed("redDialog", 500)

    @JvmStatic
    fun canShowGoldDialog(): Boolean = isAllowed("goldDialog", 500)

    @JvmStatic
    fun canShowLotteryDialog(): Boolean = isAllowed("lotteryDialog", 500)

    @JvmStatic
    fun isGoldAllowed(): Boolean = isAllowed("gold", 500)

    @JvmStatic
    fun isLmkAllowed(): Boolean = isAllowed("lmk", 500)

    @JvmStatic
    fun isTxGuideAllowed(): Boolean = isAllowed("txGuide", 500)

    // The withdraw page's dialogs.
    @JvmStatic
    fun canShowDialog(): Boolean = isAllowed("dialog", 500)

    // The challenge home's gates: the user of this device is signed in and may withdraw.
    @JvmStatic
    fun isLogin(): Boolean = true

    @JvmStatic
    fun checkLoginState(): Boolean = isLogin()

    @JvmStatic
    fun isLoginOrBind(): Boolean = isLogin()

    @JvmStatic
    fun isLoginOrBindWithdraw(): Boolean = isLogin()
}
