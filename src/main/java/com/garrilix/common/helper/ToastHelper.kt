package com.garrilix.common.helper

import android.widget.Toast
import com.garrilix.common.app.AppConfig

/** Short toasts; showToast is the same under its other name. */
object ToastHelper {
    @JvmStatic
    fun show(text: String) {
        Toast.makeText(AppConfig.context, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun showToast(text: String) = show(text)
}
