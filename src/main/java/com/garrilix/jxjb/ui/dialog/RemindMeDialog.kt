package com.garrilix.jxjb.ui.dialog

import androidx.fragment.app.FragmentActivity
import com.garrilix.walk.utils.CalendarReminder
import com.lxj.xpopup.XPopup

/** Asks to be reminded of tomorrow's red packet: "提醒我" sets the calendar reminder, then runs [onDone]. */
object RemindMeDialog {
    @JvmStatic
    fun show(activity: FragmentActivity, onDone: () -> Unit) {
        val popup = SimplePopup(activity, "明日红包提醒", "明天还可以领取红包，设置提醒不错过", "提醒我", "关闭") { button ->
            if (button == 1) {
                CalendarReminder.setReminder(activity)
                onDone()
            }
        }
        XPopup.Builder(activity).asCustom(popup).show()
    }
}
