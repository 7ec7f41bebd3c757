/*
 * A dialog fragment offering gold for watching a video. onCreateView fills the title and two
 * buttons of the shared simple layout. Confirm closes the dialog and then runs the listener from
 * setOnConfirmListener, while close only closes it.
 */
package com.garrilix.jxjb.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.walk.R

/** Gold for the withdraw page: watch a video (confirm) or close. */
class WithdrawGoldDialogFragment : DialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = WithdrawGoldDialogFragment()
    }

    /**
     * This does nothing by default, so a confirm with no listener set only closes. The listener is
     * not kept if the fragment is recreated.
     */
    private var onConfirm: () -> Unit = {}

    fun setOnConfirmListener(listener: () -> Unit) {
        onConfirm = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_withdraw_simple, container, false).apply {
            findViewById<TextView>(R.id.simple_title).text = "看视频领金币"
            findViewById<TextView>(R.id.simple_confirm).apply {
                text = "立即领取"
                setOnClickListener { dismissAllowingStateLoss(); onConfirm() }
            }
            findViewById<TextView>(R.id.simple_cancel).apply {
                text = "关闭"
                setOnClickListener { dismissAllowingStateLoss() }
            }
        }
}
