package com.garrilix.common.utils.ali

import android.app.Activity

/**
 * Alipay's authorisation (its SDK gives an auth code for the signed string). The SDK is not in this
 * build, so the authorisation fails at once.
 */
object AliAuthHelper {
    fun auth(activity: Activity, authStr: String, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        onFail()
    }
}
