/*
 * Tests the step tab of the home screen. It covers the daily step, distance and calorie figures
 * built from step-counter sensor events, and their percentages of the daily targets. It also
 * covers the banner's link, and the target picker that saves new targets on confirm or keeps the
 * old ones when closed. Each test starts from cleared settings, may seed targets or switches, then
 * opens the tab through open. After that, sensor feeds readings to the registered listeners and
 * nextPoll advances the main looper so the page reads its figures again. StepCalculator's per-step
 * rates are checked on their own in the last test.
 */
package com.garrilix.zlwz_main.ui.fragment

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.Screen
import com.garrilix.common.webview.WebActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.zlwz_main.R
import com.hjq.bar.TitleBar
import com.mikhaellopez.circularprogressbar.CircularProgressBar
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.SensorEventBuilder
import unnamed.SettingsStore
import unnamed.StepCalculator
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ToolMainStepFragmentTest {
    private lateinit var home: ActivityController<HomeActivity>

    @Before
    fun clearSettings() = SettingsStore.clear()

    private fun open() {
        Screen.server()
        HomeActivity.tabIndex = 2
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Screen.settle()
    }

    /** The phone's step counter reads this total (it counts from the last boot). */
    private fun sensor(total: Float) {
        val sensors = RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Only listeners registered when this runs get the event, which is why the tests send
        // readings after open.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
            .setSensor(sensors.getDefaultSensor(Sensor.TYPE_STEP_COUNTER)).setValues(floatArrayOf(total)).build())
    }

    /** The page asks the step service every 5 seconds. */
    private fun nextPoll() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        Screen.settle()
    }

    private fun text(id: Int) = home.get().findViewById<TextView>(id).text.toString()

    private fun ring(id: Int) = home.get().findViewById<CircularProgressBar>(id).progress

    @Test
    fun countsTheSensorsStepsAgainstTheTargets() {
        SettingsStore.putString("KEY_DAY_TARGET_STEP", "8000")
        SettingsStore.putString("KEY_DAY_TARGET_DISTANCE", "2")
        SettingsStore.putString("KEY_DAY_TARGET_CONSUMPTION", "250")
        open()
        // The first reading serves as the base: 17000 − 12000 gives 5000 steps, and 5000 of the
        // 8000 target is 62.5 %, shown as 62 %.
        sensor(12000f)
        sensor(17000f)
        nextPoll()
        assertEquals("5000", text(R.id.tv_step))
        assertEquals("62 %", text(R.id.tv_step_percent))
        // At 0.0007 km per step (7 km for 10000 steps, as the last test checks), 5000 steps are
        // 3.5 km, which is 175 % of the 2 km target.
        assertEquals("3.5", text(R.id.tv_distance))
        assertEquals("175 %", text(R.id.tv_distance_percent))
        // At 0.04 per step (400 for 10000), 5000 steps give 200, which is 80 % of the 250 target.
        assertEquals("200", text(R.id.tv_calorie))
        assertEquals("80 %", text(R.id.tv_calorie_percent))
        // The rings take the same whole percentages as the labels, 175 included, so a ring value
        // is not capped at 100.
        assertEquals(listOf(62f, 175f, 80f), listOf(R.id.stepProgress, R.id.distanceProgress, R.id.consumptionProgress).map(::ring))
        // The day's figures are also written to settings as the same strings the labels show.
        assertEquals(listOf("5000", "3.5", "200"),
            listOf("KEY_DAY_STEP", "KEY_DAY_DISTANCE", "KEY_DAY_CONSUMPTION").map { SettingsStore.getString(it, "") })
    }

    @Test
    fun usesTheDefaultTargetsUntilSomeAreSaved() {
        open()
        sensor(0f)
        sensor(5000f)
        nextPoll()
        // With nothing saved, the step target is 10000, the item the target picker starts on in a
        // later test, so 5000 steps make 50 %.
        assertEquals("50 %", text(R.id.tv_step_percent))
        assertEquals("29 %", text(R.id.tv_distance_percent))
        assertEquals("40 %", text(R.id.tv_calorie_percent))
    }

    @Test
    fun showsNoStepsWhilePhoneCountingIsOff() {
        SettingsStore.putBoolean("手机计步", false)
        open()
        sensor(0f)
        sensor(800f)
        nextPoll()
        // With this switch false, the step label stays empty even though the sensor reported 800
        // steps.
        assertEquals("", text(R.id.tv_step))
    }

    @Test
    fun turnsTheBannerAndOpensItsLink() {
        open()
        val banner = home.get().findViewById<View>(R.id.banner)
        assertEquals(View.VISIBLE, banner.visibility)
        (banner as android.view.ViewGroup).getChildAt(0).performClick()
        val web = shadowOf(home.get()).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.com/walk", web.getStringExtra("web_url"))
        assertTrue(web.getBooleanExtra("IS_BELOW_TITLE", false))
    }

    @Test
    fun savedTargetsAreReadBackByTheStepPage() {
        open()
        sensor(0f)
        sensor(4000f)
        home.get().findViewById<View>(R.id.modifyObjective).performClick()
        val picker = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(home.get()).nextStartedActivity).setup()
        Screen.settle()
        val window = picker.get().window.decorView
        assertEquals("10000步", window.findViewById<TextPickerView>(R.id.stepPicker).selectedItem)
        // Picker items carry a unit suffix, and confirming saves only the number, so the item
        // 8000步 is stored as 8000.
        window.findViewById<TextPickerView>(R.id.stepPicker).setSelectedItem("8000步")
        window.findViewById<TextPickerView>(R.id.distancePicker).setSelectedItem("4公里")
        window.findViewById<TextPickerView>(R.id.consumptionPicker).setSelectedItem("320千卡")
        Screen.settle()
        // The title bar's right button confirms: it saves all three targets and finishes the
        // picker.
        window.findViewById<TitleBar>(R.id.titleBar).rightView.performClick()
        assertTrue(picker.get().isFinishing)
        assertEquals(listOf("8000", "4", "320"), listOf("KEY_DAY_TARGET_STEP", "KEY_DAY_TARGET_DISTANCE",
            "KEY_DAY_TARGET_CONSUMPTION").map { SettingsStore.getString(it, "") })
        // After the next poll the page uses the new targets: 4000 steps are 50 % of 8000, 2.8 km
        // are 70 % of 4, and 160 are 50 % of 320.
        nextPoll()
        assertEquals("50 %", text(R.id.tv_step_percent))
        assertEquals("70 %", text(R.id.tv_distance_percent))
        assertEquals("50 %", text(R.id.tv_calorie_percent))
    }

    @Test
    fun leavingThePickerKeepsTheTargets() {
        SettingsStore.putString("KEY_DAY_TARGET_STEP", "6000")
        open()
        home.get().findViewById<View>(R.id.modifyObjective).performClick()
        val picker = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(home.get()).nextStartedActivity).setup()
        Screen.settle()
        val window = picker.get().window.decorView
        assertEquals("6000步", window.findViewById<TextPickerView>(R.id.stepPicker).selectedItem)
        window.findViewById<TextPickerView>(R.id.stepPicker).setSelectedItem("9000步")
        Screen.settle()
        // The left button closes the picker without saving, so the 9000 picked is dropped and the
        // seeded 6000 stays.
        window.findViewById<TitleBar>(R.id.titleBar).leftView.performClick()
        assertTrue(picker.get().isFinishing)
        assertEquals("6000", SettingsStore.getString("KEY_DAY_TARGET_STEP", ""))
    }

    @Test
    fun distanceAndCaloriesOfSteps() {
        assertEquals(7.0, StepCalculator.distance(10000), 1e-9)
        assertEquals(400.0, StepCalculator.calories(10000), 1e-9)
        assertEquals(0.0, StepCalculator.distance(0), 1e-9)
    }
}
