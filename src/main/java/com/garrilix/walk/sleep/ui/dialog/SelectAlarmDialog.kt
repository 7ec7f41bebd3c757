/*
 * A bottom popup with two NumberPickers, hours 0 to 23 and minutes 0 to 59, that opens at the
 * wake-up time SleepRecordingFragment reports. Confirm writes both values to SettingsStore under
 * the wake-up keys, then calls confirmCallback and dismisses; cancel only dismisses.
 */
package com.garrilix.walk.sleep.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.widget.NumberPicker
import android.widget.TextView
import com.garrilix.walk.R
import com.garrilix.walk.sleep.ui.fragment.SleepRecordingFragment
import com.lxj.xpopup.core.BottomPopupView
import unnamed.SettingsStore

/** Picks the wake-up time: an hour and a minute, stored when confirmed, then [confirmCallback]. */
@SuppressLint("ViewConstructor")
class SelectAlarmDialog(context: Context, private val confirmCallback: () -> Unit) : BottomPopupView(context) {

    override fun onCreate() {
        super.onCreate()
        val hourPicker = findViewById<NumberPicker>(R.id.hour_picker)
        val minutePicker = findViewById<NumberPicker>(R.id.minute_picker)
        hourPicker.minValue = 0
        hourPicker.maxValue = 23
        // The value is set after min and max, because a NumberPicker clamps a value to the range
        // it has at that moment.
        hourPicker.value = SleepRecordingFragment.getWakeupHour()
        minutePicker.minValue = 0
        minutePicker.maxValue = 59
        minutePicker.value = SleepRecordingFragment.getWakeupMinute()

        findViewById<TextView>(R.id.tvCancel).setOnClickListener { dismiss() }
        findViewById<TextView>(R.id.tvConfirm).setOnClickListener {
            // Stored before the callback, which reads the new time.
            SettingsStore.putInt("WAKEUP_TIME_KEY", hourPicker.value)
            SettingsStore.putInt("WAKEUP_TIME_MINUTE_KEY", minutePicker.value)
            confirmCallback.invoke()
            dismiss()
        }
    }

    /**
     * The popup inflates this layout, so the picker and button ids that onCreate looks up must be
     * in it.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_select_alarm
}
