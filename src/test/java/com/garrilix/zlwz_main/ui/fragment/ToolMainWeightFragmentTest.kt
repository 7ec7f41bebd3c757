/*
 * Tests the weight tab of the home screen. It covers the starting, target and current weights and
 * the gap to the target. It also covers daily weight records kept in the Room database and drawn
 * as a line chart, the pickers that save the starting and target weights, and the BMI calculator
 * and the band the tab shows. Before each test, openTab seeds the settings and one record of 128
 * dated 2020-01-01, then opens the tab. Database calls go through io, off the main thread, and
 * settleDb waits for the page's own database work.
 */
package com.garrilix.zlwz_main.ui.fragment

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.TextView
import app.Screen
import com.garrilix.mvvm.room.entity.CoinRecordEntity
import com.garrilix.mvvm.room.entity.WeightRecord
import com.garrilix.mvvm.room.manager.DatabaseManager
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.zlwz_main.R
import com.garrilix.zlwz_main.view.LineChartView
import me.simple.picker.widget.TextPickerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.android.controller.ActivityController
import unnamed.SettingsStore
import unnamed.TimeUtils
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class ToolMainWeightFragmentTest {
    private lateinit var home: ActivityController<HomeActivity>

    /**
     * Runs the block on a new single-thread executor and waits on get(), since Room refuses
     * queries on the main thread unless told otherwise; an exception thrown in the block comes
     * back wrapped in an ExecutionException.
     */
    private fun <T> io(block: () -> T): T = Executors.newSingleThreadExecutor().submit(Callable(block)).get()

    /** Lets the page's database work and its reload (300 ms later) finish. */
    private fun settleDb() {
        // This is a real sleep because the page's database work runs on other threads, which
        // idling the looper does not wait for; 600 ms is twice the reload delay.
        Thread.sleep(600)
        Screen.settle()
    }

    private fun text(id: Int) = home.get().findViewById<TextView>(id).text.toString()

    /** The view in the activity, or in the popup window over it. */
    private fun <T : View> view(activity: Activity, id: Int): T =
        activity.window.decorView.findViewById(id) ?: Screen.windows().asReversed().firstNotNullOf { it.findViewById<T>(id) }

    private fun pick(activity: Activity, pickerId: Int, item: String) {
        view<TextPickerView>(activity, pickerId).setSelectedItem(item)
        Screen.settle()
    }

    private fun tap(activity: Activity, id: Int) {
        view<View>(activity, id).performClick()
        Screen.settle()
    }

    @Before
    fun openTab() {
        SettingsStore.putString("SELECT_INIT_WEIGHT", "110")
        SettingsStore.putString("SELECT_TARGET_WEIGHT", "120")
        SettingsStore.putString("SELECT_NOW_WEIGHT", "130")
        SettingsStore.putFloat("BMI_LEVEL_NUM", 0f)
        io { DatabaseManager.getDatabase().weightDao().insertWeight(WeightRecord(date = "2020-01-01", weight = 128f)) }
        HomeActivity.tabIndex = 3
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        settleDb()
    }

    @Test
    fun showsTheWeightsTheGapAndTheChart() {
        assertEquals("110", text(R.id.value1))
        assertEquals("120", text(R.id.value2))
        assertEquals("130", text(R.id.value3))
        // The gap is the current weight less the target: 130 − 120 = 10 here, 140 − 120 = 20 after
        // recording, and 130 − 100 = 30 after a new target.
        assertEquals("10", text(R.id.value4))
        assertEquals(View.VISIBLE, home.get().findViewById<View>(R.id.ll_no_bmi).visibility)
        // One series with one point per record; the seeded 128 is its only point.
        assertEquals(listOf(listOf(128f)), home.get().findViewById<LineChartView>(R.id.lineChatView).series)
    }

    @Test
    fun recordsTodaysWeightOnceADay() {
        tap(home.get(), R.id.btn_record)
        pick(home.get(), R.id.textPickerView, "135斤")
        tap(home.get(), R.id.tvConfirm)
        settleDb()
        tap(home.get(), R.id.btn_record)
        pick(home.get(), R.id.textPickerView, "140斤")
        tap(home.get(), R.id.tvConfirm)
        settleDb()
        // A second record on the same day replaces the first, so the rows keep only 128 and 140,
        // and the current weight follows the latest record.
        assertEquals("140", text(R.id.value3))
        assertEquals("20", text(R.id.value4))
        val rows = io { DatabaseManager.getDatabase().weightDao().getAllWeights() }
        assertEquals(listOf(128f, 140f), rows.map { it.weight })
        assertEquals(TimeUtils.today(), rows.last().date)
        assertEquals(listOf(listOf(128f, 140f)), home.get().findViewById<LineChartView>(R.id.lineChatView).series)
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    fun drawsEachRecordUnderItsDate() {
        io {
            DatabaseManager.getDatabase().weightDao().insertWeight(WeightRecord(date = "2020-01-02", weight = 127f))
            DatabaseManager.getDatabase().weightDao().insertWeight(WeightRecord(date = TimeUtils.today(), weight = 126f))
        }
        home.pause().resume()
        settleDb()
        val chart = home.get().findViewById<LineChartView>(R.id.lineChatView)
        chart.layout(0, 0, 700, 300)
        val canvas = Canvas(Bitmap.createBitmap(700, 300, Bitmap.Config.ARGB_8888))
        chart.draw(canvas)
        // Seven columns of 100, the last today's: the three points sit in the last three.
        val lines = shadowOf(canvas)
        assertEquals(2, lines.linePaintHistoryCount)
        // Each column is 100 wide and a point sits at its middle: columns 4, 5 and 6 put the
        // points at 450, 550 and 650, and three points make two lines.
        assertEquals(450f, lines.getDrawnLine(0).startX)
        assertEquals(650f, lines.getDrawnLine(1).stopX)
    }

    @Test
    fun updatesGoldRecordsThroughTheDatabase() {
        val updated = io {
            DatabaseManager.getDatabase().openHelper.writableDatabase.execSQL("insert into coin_record (id) values (1)")
            // The table holds a single row, inserted by raw SQL, so of the two entities passed the
            // expected update count is 1.
            DatabaseManager.getDatabase().coinRecordDao().update(CoinRecordEntity(1), CoinRecordEntity(2))
        }
        assertEquals(1, updated)
    }

    @Test
    fun savesTheStartingAndTargetWeights() {
        // The chart area opens the picker for the starting weight and the step area the picker for
        // the target; both saves land in settings and are checked without waiting on the database.
        tap(home.get(), R.id.chartLayout)
        pick(home.get(), R.id.textPickerView, "90斤")
        tap(home.get(), R.id.tvConfirm)
        assertEquals("90", text(R.id.value1))
        assertEquals("90", SettingsStore.getString("SELECT_INIT_WEIGHT", ""))
        tap(home.get(), R.id.stepLayout)
        pick(home.get(), R.id.textPickerView, "100斤")
        tap(home.get(), R.id.tvConfirm)
        assertEquals("100", text(R.id.value2))
        assertEquals("30", text(R.id.value4))
    }

    @Test
    fun computesTheBmiAndShowsItsBand() {
        tap(home.get(), R.id.btn_bmi)
        val calculator = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(home.get()).nextStartedActivity).setup()
        Screen.settle()
        // 160 cm with 128 on the weight picker give 25.0, which matches 64 kg over 1.6 m squared
        // (64 / 2.56), so the picked weight counts as half that many kilograms.
        pick(calculator.get(), R.id.heightPicker, "160厘米")
        pick(calculator.get(), R.id.weightPicker, "128斤")
        tap(calculator.get(), R.id.btnCalculate)
        settleDb()
        assertTrue(calculator.get().isFinishing)
        assertEquals(25.0f, SettingsStore.getFloat("BMI_LEVEL_NUM"))
        val saved = io {
            DatabaseManager.getDatabase().openHelper.readableDatabase.query("select weight, bmi from bmi_record").use {
                it.moveToFirst()
                it.getString(0) + "/" + it.getFloat(1)
            }
        }
        assertEquals("128/25.0", saved)
        home.pause().resume()
        Screen.settle()
        assertEquals("超重", text(R.id.shapeLabel))
        assertEquals("25.0", text(R.id.label3))
    }

    @Test
    fun bandsTheBmi() {
        // The pairs sit on either side of band edges, 18.4 against 18.5 and 23.9 against 24, and
        // 28 falls in the top band.
        for ((bmi, band) in listOf(18.4f to "偏瘦", 18.5f to "正常", 23.9f to "正常", 24f to "超重", 28f to "肥胖")) {
            SettingsStore.putFloat("BMI_LEVEL_NUM", bmi)
            home.pause().resume()
            Screen.settle()
            assertEquals(band, text(R.id.shapeLabel))
            assertEquals(View.VISIBLE, home.get().findViewById<View>(R.id.contentLayout).visibility)
        }
    }
}
