package com.garrilix.walk.sleep

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.Screen
import com.garrilix.ad.network.AdNetwork
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.sleep.ui.dialog.SleepRecordDialogFragment
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.SettingsStore
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class SleepRecordFlowTest {

    /** Opens the sleep record as the home tab does: a BaseReplaceFragmentActivity showing SleepRecordFragment. */
    private fun open(): FragmentActivity {
        ClickUtils.init()
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(SleepRecordFragment(), home)
        val intent: Intent = shadowOf(home).nextStartedActivity
        val activity = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, intent).setup().get()
        Screen.settle()
        return activity
    }

    private fun grantMicrophone() =
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    /** Lets the click guard's interval pass. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun startRecordThenLongPressShowsTheReport() {
        SettingsStore.putInt("WAKEUP_TIME_KEY", 8)
        SettingsStore.putInt("WAKEUP_TIME_MINUTE_KEY", 0)
        val uses = SettingsStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0)
        grantMicrophone()
        val activity = open()
        Screen.tap("btn_start")
        assertEquals("将于08:00唤醒你", text("wakeup_tip"))
        assertNotNull(Screen.find("clock_text"))

        val record = ViewModelProvider(activity)[RecordViewModel::class.java]
        record.setTime(System.currentTimeMillis() - (8 * 60 + 30) * 60_000L)
        Screen.find("sleep_button")!!.performLongClick()
        Screen.settle()
        assertEquals("本次睡眠8小时30分钟", text("sleep_duration_text"))
        assertEquals(uses - 1, SettingsStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0))
    }

    @Test
    fun theHomeEntryDialogOffersTheRecordUntilOneIsFinished() {
        SettingsStore.putInt("KEY_USE_TIMES_SLEEP_RECORD", 0)
        val dialog = SleepRecordDialogFragment.newInstance()
        assertFalse(dialog.shouldShowRecord())
        var tapped = 0
        dialog.show("睡眠记录入口弹窗") { tapped = it }
        dialog.show(Robolectric.buildActivity(HomeActivity::class.java).setup().get().supportFragmentManager, "sleep")
        Screen.settle()
        Screen.tap("sleep_dialog_go")
        assertEquals(1, tapped)
        assertNull(Screen.find("sleep_dialog_go"))

        SettingsStore.putInt("KEY_USE_TIMES_SLEEP_RECORD", -1)
        assertTrue(SleepRecordDialogFragment.newInstance().shouldShowRecord())
    }

    @Test
    fun theReadyPagesAdShowsOncePerInstall() {
        SettingsStore.putBoolean("AD_RECORD_KEY_SLEEP_RECORD_READY", false)
        val before = AdNetwork.shown.count { it == 1017 }
        open()
        open()
        assertEquals(before + 1, AdNetwork.shown.count { it == 1017 })
    }

    @Test
    fun recordingWaitsForTheMicrophonePermissionThenCountsDownToTheWakeUpTime() {
        val activity = open()
        Screen.tap("btn_start")
        assertNull(Screen.find("clock_text"))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())

        grantMicrophone()
        later()
        // Set just before the recording page counts down to it.
        val wakeup = Calendar.getInstance().apply { add(Calendar.MINUTE, 135) }
        SettingsStore.putInt("WAKEUP_TIME_KEY", wakeup.get(Calendar.HOUR_OF_DAY))
        SettingsStore.putInt("WAKEUP_TIME_MINUTE_KEY", wakeup.get(Calendar.MINUTE))
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(0))
        Screen.settle()
        assertEquals("你还能休息：2小时15分钟", text("remain_text"))
    }

    @Test
    fun theAlarmPickerSetsTheWakeUpTimeAndTheTickAtThatMinuteEndsTheRecord() {
        grantMicrophone()
        val activity = open()
        Screen.tap("btn_start")
        later()
        Screen.tap("alarm_button")
        val now = Calendar.getInstance()
        (Screen.find("hour_picker") as NumberPicker).value = now.get(Calendar.HOUR_OF_DAY)
        (Screen.find("minute_picker") as NumberPicker).value = now.get(Calendar.MINUTE)
        Screen.tap("tvConfirm")
        // The wake-up minute is now: the picker's callback restarts the record, which ends it.
        assertNotNull(Screen.find("sleep_duration_text"))
        assertEquals(now.get(Calendar.HOUR_OF_DAY), SettingsStore.getInt("WAKEUP_TIME_KEY", 8))
    }
}
