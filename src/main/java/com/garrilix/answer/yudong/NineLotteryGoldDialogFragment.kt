/*
 * Fills the shared simple withdraw layout with a fixed title, a confirm button and, when
 * enableCoin is set, a cancel button; each button closes the dialog and then tells the listener.
 */
package com.garrilix.answer.yudong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.walk.R

/** The nine-grid lottery's gold: claim it with a video (confirm) or take the coins (result). */
class NineLotteryGoldDialogFragment : DialogFragment() {
    /**
     * onConfirm is called from the confirm button and onResult from the cancel button, each after
     * the dismissal is asked for.
     */
    interface Listener {
        fun onResult()
        fun onConfirm()
    }

    companion object {
        @JvmStatic
        fun newInstance() = NineLotteryGoldDialogFragment()
    }

    var fromWithdraw = false
    /**
     * Read only when the view is made, so set it before the dialog is shown; when it is false the
     * cancel button is gone and onResult cannot be reached.
     */
    var enableCoin = false
    /** Opened from the home tab, and whether an ad shows with it. */
    var isFromHome = false
    var isShowAd = false
    /**
     * Held only in this instance, so a dialog the system rebuilds has no listener and its buttons
     * then just close it.
     */
    private var listener: Listener? = null

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_withdraw_simple, container, false).apply {
            findViewById<TextView>(R.id.simple_title).text = "恭喜获得金币"
            findViewById<TextView>(R.id.simple_confirm).apply {
                text = "看视频翻倍"
                setOnClickListener { dismissAllowingStateLoss(); listener?.onConfirm() }
            }
            findViewById<TextView>(R.id.simple_cancel).apply {
                text = if (enableCoin) "直接领取" else ""
                visibility = if (enableCoin) View.VISIBLE else View.GONE
                setOnClickListener { dismissAllowingStateLoss(); listener?.onResult() }
            }
        }
}
