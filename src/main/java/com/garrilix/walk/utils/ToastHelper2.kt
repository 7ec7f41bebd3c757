package com.garrilix.walk.utils

import android.app.Activity
import android.widget.Toast

/** A short toast on an activity. */
object ToastHelper2 {
    @JvmStatic
    fun showToast(activity: Activity, text: String) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
    }
}
