package com.garrilix.common.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View

/** A plain dialog holding the view its caller builds; [dimBehind] dims the screen behind it. */
class CommonDialog(activity: Activity?, dimBehind: Boolean) : Dialog(activity!!) {
    init {
        if (!dimBehind) window?.clearFlags(android.view.WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    fun setView(view: View) {
        setContentView(view)
    }
}
