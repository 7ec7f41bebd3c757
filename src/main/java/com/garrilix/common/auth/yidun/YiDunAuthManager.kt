package com.garrilix.common.auth.yidun

import android.app.Activity
import android.os.Handler
import android.os.Looper

/**
 * NetEase YiDun one-tap phone verification. Its SDK is not in this build, so no phone number can be
 * read: each verification answers with empty operator and number (the callers then fall back to the
 * SMS check), and the fallback actions run.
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
        Handler(Looper.getMainLooper()).post { callback("", "") }
    }

    /** One-tap verification: the operator's token and the phone number, empty when none is had. */
    fun verifyPhone(callback: (operator: String, mobile: String) -> Unit) = callback("", "")

    /** The one-tap token once the phone permission is had: empty ones (no SDK) fall back to the SMS check. */
    fun requestPermission(callback: (token: String, operator: String) -> Unit) = callback("", "")

    fun onPermissionResult(callback: (token: String, operator: String) -> Unit) = requestPermission(callback)

    fun getToken(callback: (operator: String, mobile: String) -> Unit) = callback("", "")

    /** One-tap verification with a fallback when it cannot be had. */
    fun verifyPhone(activity: Activity, onFallback: () -> Unit) = onFallback()

    fun verify(activity: Activity, onFallback: () -> Unit) = onFallback()

    fun authenticate(activity: Activity, onFallback: () -> Unit) = onFallback()

    /** The phone check's result: the one-tap token and its source, empty here (no SDK). */
    fun setPhoneVerifyListener(listener: (token: String, source: String) -> Unit) = listener("", "")

    /**
     * Prepares one-tap verification for later; [onUnavailable] runs only once a verification is
     * asked for and cannot be had, which verifyPhone reports, so nothing runs here.
     */
    fun checkAuth(activity: Activity, onUnavailable: () -> Unit) {
    }
}
