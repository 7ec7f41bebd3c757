/*
 * Tests the sleep-record flow. open() builds HomeActivity, has BaseReplaceFragmentActivity.start
 * launch SleepRecordFragment, and builds the recorded intent as its own activity, because
 * Robolectric does not launch started activities. The wake-up hour and minute, the record use
 * count and the ready-page ad flag live in SettingsStore; tests set them before opening and read
 * them afterwards. The microphone permission is granted on the application shadow, and later()
 * moves the main looper on one second so the next tap gets past the click guard.
 */
package com.garrilix.walk.sleep

import android.Manifest
import android.content.Intent
import android.os.Looper
import android.widget.NumberPicker
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.ad.network.AdNetwork
import com.garrilix.common.bean.walk.HomeToolImageTask
import com.garrilix.common.utils.ClickUtils
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.sleep.ui.fragment.SleepRecordFragment
import com.garrilix.walk.sleep.viewmodel.RecordViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import me.drakeet.multitype.MultiTypeAdapter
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
        // The count is read before the record so the end check can expect exactly one fewer use.
        val uses = SettingsStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0)
        grantMicrophone()
        val activity = open()
        Screen.tap("btn_start")
        assertEquals("将于08:00唤醒你", text("wakeup_tip"))
        assertNotNull(Screen.find("clock_text"))

        val record = ViewModelProvider(activity)[RecordViewModel::class.java]
        // Backdating the start by (8×60+30) minutes × 60000 ms = 30,600,000 ms gives the report
        // exactly 8 hours 30 minutes.
        record.setTime(System.currentTimeMillis() - (8 * 60 + 30) * 60_000L)
        // A long press on the sleep button ends the record and shows the report.
        Screen.find("sleep_button")!!.performLongClick()
        Screen.settle()
        assertEquals("本次睡眠8小时30分钟", text("sleep_duration_text"))
        assertEquals(uses - 1, SettingsStore.getInt("KEY_USE_TIMES_SLEEP_RECORD", 0))
    }

    /** Taps the home tab's tools row: the row itself (meditation music) or its button (sleep record). */
    private fun tapToolsRow(home: HomeActivity, button: Boolean) {
        shadowOf(home).clearNextStartedActivities()
        val list = home.findViewById<RecyclerView>(com.garrilix.walk.R.id.recycler_view)
        val index = (list.adapter as MultiTypeAdapter).items.indexOfFirst { it is HomeToolImageTask }
        Screen.tapRow(list, index, if (button) com.garrilix.walk.R.id.task_button else 0)
    }

    @Test
    fun theHomeToolsRowOpensTheMusicUnlockAndTheSleepEntryUntilARecordIsFinished() {
        Screen.server()
        // With the use count at 0, the sleep entry first shows a dialog whose go button must be
        // tapped. At -1, set below, the page opens with no dialog.
        SettingsStore.putInt("KEY_USE_TIMES_SLEEP_RECORD", 0)
        HomeActivity.tabIndex = 0
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screen.settle()
        tapToolsRow(home, button = false)
        // Tapping the row itself without the music unlock shows the unlock dialog, which cancel
        // then closes.
        assertTrue(Screen.describe().contains("解锁冥想音乐"))
        Screen.tap("simple_cancel")

        tapToolsRow(home, button = true)
        Screen.tap("sleep_dialog_go")
        assertNull(Screen.find("sleep_dialog_go"))
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
        // A finished record opens the record page at once.
        SettingsStore.putInt("KEY_USE_TIMES_SLEEP_RECORD", -1)
        tapToolsRow(home, button = true)
        assertNull(Screen.find("sleep_dialog_go"))
        assertEquals(BaseReplaceFragmentActivity::class.java.name, shadowOf(home).nextStartedActivity.component?.className)
    }

    @Test
    fun theReadyPagesAdShowsOncePerInstall() {
        // The ad flag is cleared so the first open shows ad 1017 and sets the flag; the second
        // open must not show it again.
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
        // Without the permission, tapping start stays off the recording page and requests
        // RECORD_AUDIO alone.
        assertNull(Screen.find("clock_text"))
        val asked = shadowOf(activity).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.RECORD_AUDIO), asked.requestedPermissions.toList())

        grantMicrophone()
        later()
        // Set just before the recording page counts down to it.
        val wakeup = Calendar.getInstance().apply { add(Calendar.MINUTE, 135) }
        SettingsStore.putInt("WAKEUP_TIME_KEY", wakeup.get(Calendar.HOUR_OF_DAY))
        SettingsStore.putInt("WAKEUP_TIME_MINUTE_KEY", wakeup.get(Calendar.MINUTE))
        // Result 0 is PackageManager.PERMISSION_GRANTED, so this replays the grant to the
        // activity.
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
        // The picker must also have written the chosen hour to WAKEUP_TIME_KEY.
        assertEquals(now.get(Calendar.HOUR_OF_DAY), SettingsStore.getInt("WAKEUP_TIME_KEY", 8))
    }
}
