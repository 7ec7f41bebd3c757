/*
 * Fills the shared simple withdraw layout with a fixed title and a single confirm button that
 * closes the dialog, and hides the cancel button.
 */
package com.garrilix.answer.yudong

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.garrilix.walk.R

/** Gold for a video of the extra withdraw task. */
class ExtraVideoGoldDialogFragment : DialogFragment() {
    companion object {
        /**
         * Lets Java callers write ExtraVideoGoldDialogFragment.create().
         */
        @JvmStatic
        fun create() = ExtraVideoGoldDialogFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_withdraw_simple, container, false).apply {
            findViewById<TextView>(R.id.simple_title).text = "恭喜获得金币"
            findViewById<TextView>(R.id.simple_confirm).apply {
                text = "好的"
                // Closing with state loss allowed keeps a tap that comes after the host saved its
                // state from throwing.
                setOnClickListener { dismissAllowingStateLoss() }
            }
            findViewById<View>(R.id.simple_cancel).visibility = View.GONE
        }
}
