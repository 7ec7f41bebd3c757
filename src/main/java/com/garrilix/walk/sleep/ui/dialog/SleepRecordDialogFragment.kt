package com.garrilix.walk.sleep.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.garrilix.walk.R
import com.garrilix.walk.dialog.BaseDialogFragment
import unnamed.SettingsStore

/**
 * The home's entry to the sleep record: a dialog that offers it (button 1) or closes (button 2). Once a
 * record has been finished, the home opens the record page without it.
 */
class SleepRecordDialogFragment : BaseDialogFragment() {

    companion object {
        @JvmStatic
        fun newInstance(): SleepRecordDialogFragment = SleepRecordDialogFragment()
    }

    private var clickCallback: ((Int) -> Unit)? = null

    /** True once a record has been finished: finishing one lowers the stored use count below 0. */
    fun shouldShowRecord(): Boolean = SettingsStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0) < 0

    /** Takes the tapped button (1 record, 2 close) for the dialog [name]d; the home's queue shows it. */
    fun show(name: String, callback: (Int) -> Unit) {
        clickCallback = callback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_sleep_record, container, false)
        view.findViewById<View>(R.id.sleep_dialog_go).setOnClickListener { click(1) }
        view.findViewById<View>(R.id.sleep_dialog_close).setOnClickListener { click(2) }
        return view
    }

    private fun click(button: Int) {
        dismissAllowingStateLoss()
        clickCallback?.invoke(button)
    }
}
