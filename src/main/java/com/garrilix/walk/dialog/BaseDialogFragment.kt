package com.garrilix.walk.dialog

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import android.content.DialogInterface

/**
 * A home dialog: shown by tag, knows whether it is showing, and tells a dismiss callback when it
 * closes (the home dialog queue waits for that before it shows the next one).
 */
abstract class BaseDialogFragment : DialogFragment() {
    private var dismissCallback: (() -> Unit)? = null
    private var showing = false

    fun setDismissCallback(callback: () -> Unit) {
        dismissCallback = callback
    }

    fun isShowing(): Boolean = showing

    override fun show(manager: FragmentManager, tag: String?) {
        if (showing) return
        showing = true
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (!showing) return
        showing = false
        dismissCallback?.invoke()
    }
}
