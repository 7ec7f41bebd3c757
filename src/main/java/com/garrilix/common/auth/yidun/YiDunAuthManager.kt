package com.garrilix.common.auth.yidun

import android.os.Handler
import android.os.Looper

/**
 * The one-tap phone check (NetEase quick login), which needs the SIM's operator: no such SDK or SIM here,
 * so the token request answers at once with empty tokens, and the caller falls back to the phone-code check.
 */
class YiDunAuthManager private constructor() {
    companion object {
        private val manager = YiDunAuthManager()

        @JvmStatic
        fun getInstance(): YiDunAuthManager = manager
    }

    /** Hands the operator's token and access token to [callback] on the main thread (empty when none). */
    fun requestAuthToken(callback: (String, String) -> Unit) {
        Handler(Looper.getMainLooper()).post { callback("", "") }
    }
}
