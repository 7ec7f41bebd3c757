package com.garrilix.common.utils

import com.garrilix.common.helper.ToastHelper

/** ToastHelper under the names the cash-withdraw screen calls. */
object ToastUtil {
    @JvmStatic
    fun show(text: String?) = ToastHelper.show(text ?: "")

    @JvmStatic
    fun showToast(text: String?) = show(text)

    @JvmStatic
    fun showSuccessToast(text: String?) = show(text)

    @JvmStatic
    fun showErrorToast(text: String?) = show(text)
}
