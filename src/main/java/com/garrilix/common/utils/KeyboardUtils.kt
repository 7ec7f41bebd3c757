/*
 * Hides the soft keyboard of an activity's window.
 */
package com.garrilix.common.utils

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** The soft keyboard. */
object KeyboardUtils {
    fun hideKeyboard(activity: Activity) {
        // With nothing focused, the decor view still supplies the window's token, so the keyboard
        // is hidden anyway.
        val view = activity.currentFocus ?: activity.window.decorView
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
