/*
 * Dismisses the queued dialog when the ad closes or fails, and ignores any exception from the
 * dismissal; showing the ad does nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdListener

internal class NewHomeStepAdListener(
    private val dialog: QueueDialogFragment
) : AdListener {
    override fun onAdClose() {
        try {
            dialog.dismissDialog(true)
        } catch (e: Exception) {
        }
    }

    override fun onAdFail() {
        try {
            dialog.dismissDialog(true)
        } catch (e: Exception) {
        }
    }

    override fun onAdShow() {
    }
}
