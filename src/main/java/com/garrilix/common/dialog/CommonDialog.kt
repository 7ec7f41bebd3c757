package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View

/** A plain dialog showing the view it is given, on a transparent window. */
class CommonDialog(activity: Activity?, cancelable: Boolean) : Dialog(activity!!) {
    init {
        setCancelable(cancelable)
    }

    fun setView(view: View) {
        setContentView(view)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }
}
