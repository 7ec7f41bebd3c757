package com.garrilix.common.utils.ali

import android.app.Activity

/**
 * Alipay's authorisation (its SDK gives an auth code for the signed string). The SDK is not in this
 * build: the user agrees at once and the code is handed back, for the server to check.
 */
object AliAuthHelper {
    fun auth(activity: Activity, authStr: String, onSuccess: (String) -> Unit, onFail: () -> Unit) {
        onSuccess("alipay-auth-" + authStr)
    }
}
