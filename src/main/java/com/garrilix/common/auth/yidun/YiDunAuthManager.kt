package com.garrilix.common.auth.yidun

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.netease.nis.quicklogin.helper.UnifyUiConfig
import com.netease.nis.quicklogin.utils.LoginUiHelper
import unnamed.LoginUiConfigFactory

/**
 * NetEase YiDun one-tap phone verification. Its SDK is not in this build, so no one-tap token can be
 * had: each ask for a token (token and its other names) answers empty ones, and the asker runs its
 * fallback, the SMS check. Preparing a verification (verify and its other names) only arms one-tap for
 * a later check: its fallback is not run then.
 */
class YiDunAuthManager private constructor() {
    companion object {
        private val manager = YiDunAuthManager()

        @JvmStatic
        fun getInstance(): YiDunAuthManager = manager

        /** The companion and the manager under the names Java callers use. */
        @JvmField
        val INSTANCE = this

        fun getManager(): YiDunAuthManager = manager
    }

    /** Hands the operator's token and access token to [callback] on the main thread (empty when none). */
    fun requestAuthToken(callback: (String, String) -> Unit) {
        Handler(Looper.getMainLooper()).post { token(callback) }
    }

    /** Asks for the one-tap token: none is had, so [callback] hears empty ones. */
    private fun token(callback: (String, String) -> Unit) = callback("", "")

    fun verifyPhone(callback: (operator: String, mobile: String) -> Unit) = token(callback)

    fun requestPermission(callback: (token: String, operator: String) -> Unit) = token(callback)

    fun onPermissionResult(callback: (token: String, operator: String) -> Unit) = token(callback)

    fun getToken(callback: (operator: String, mobile: String) -> Unit) = token(callback)

    /** The phone check's result: the one-tap token and its source. */
    fun setPhoneVerifyListener(listener: (token: String, source: String) -> Unit) = token(listener)

    /** The one-tap login page's configuration, built when a verification is prepared. */
    var loginUiConfig: UnifyUiConfig? = null
        private set

    /**
     * Prepares one-tap verification: builds the login page's configuration, whose "other phone" link runs
     * [onFallback]; a check that then finds no token falls back, not this.
     */
    fun verify(activity: Activity, onFallback: () -> Unit) {
        loginUiConfig = LoginUiConfigFactory.createLoginConfig(activity, LoginUiHelper.CustomViewListener { _, _ -> onFallback() })
    }

    fun verifyPhone(activity: Activity, onFallback: () -> Unit) = verify(activity, onFallback)

    fun authenticate(activity: Activity, onFallback: () -> Unit) = verify(activity, onFallback)

    fun checkAuth(activity: Activity, onUnavailable: () -> Unit) = verify(activity, onUnavailable)
}
