/*
 * On error, codes 10023 and 10030 flag the ad as failed and refresh step data before the dialog is
 * dismissed. On close, those two codes refresh step data, while 1008, 1010, 10024, 10025 and 10140
 * reload home data and clear the task-completed flag.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.walk.dialog.QueueDialogFragment
import unnamed.AdCallback

/**
 * Closes the queued dialog and continues according to the result code.
 */
internal class NewHomeStepAdCallback(
    private val resultCode: Int,
    private val fragment: NewHomeStepFragment,
    private val dialog: QueueDialogFragment
) : AdCallback {

    override fun onAdError() {
        if (resultCode == 10023 || resultCode == 10030) {
            NewHomeStepFragment.setAdFailed(fragment, true)
            fragment.updateStepData()
        }
        try {
            dialog.dismissDialog(true)
        } catch (t: Throwable) {
        }
    }

    override fun onAdShow() {
    }

    override fun onAdClose() {
        // Any throwable from dismissing is swallowed, so the code handling below still runs; codes
        // not listed do nothing more.
        try {
            dialog.dismissDialog(true)
        } catch (t: Throwable) {
        }
        when (resultCode) {
            10023 -> fragment.updateStepData()
            10030 -> fragment.updateStepData()
            1008, 1010, 10024, 10025, 10140 -> {
                fragment.loadHomeData()
                NewHomeStepFragment.setTaskCompleted(fragment, false)
            }
        }
    }
}
