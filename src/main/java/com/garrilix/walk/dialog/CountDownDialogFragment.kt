/*
 * Drives a countdown dialog from one field of remaining milliseconds: show stores it with the
 * title, shows the dialog and starts a one-second timer whose ticks update it and redraw through
 * refresh. Finishing, or either button, dismisses the dialog and reports to the listener.
 */
package com.garrilix.walk.dialog

import android.os.CountDownTimer
import androidx.fragment.app.FragmentManager
import unnamed.CountDownListener

/**
 * A countdown: its title and the time left (mm:ss), ticking each second. At the end the listener gets
 * (0, 1); closing it early gives the time left with request type 0.
 */
class CountDownDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = CountDownDialogFragment()
    }

    private var left = 0L
    private var title = ""
    private var timer: CountDownTimer? = null
    private var listener: CountDownListener<Long>? = null

    fun setListener(listener: CountDownListener<Long>) {
        this.listener = listener
    }

    fun show(manager: FragmentManager, tag: String, millis: Long, title: String) {
        left = millis
        this.title = title
        show(manager, tag)
        // A timer left from an earlier show is cancelled before the new one starts, so two timers
        // never write left at once.
        timer?.cancel()
        timer = object : CountDownTimer(millis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                left = millisUntilFinished
                refresh()
            }

            override fun onFinish() {
                left = 0
                dismissAllowingStateLoss()
                listener?.onResult(0L, 1)
            }
        }.start()
    }

    override fun title() = title

    override fun message(): String {
        // Rounds up to whole seconds, so 61500 ms shows 01:02 and 1 ms still shows 00:01.
        val seconds = (left + 999) / 1000
        return String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    override fun confirmText() = "知道了"

    override fun onConfirm() = onCancel()

    override fun onCancel() {
        timer?.cancel()
        dismissAllowingStateLoss()
        listener?.onResult(left, 0)
    }
}
