/*
 * Renders the nine-cell lottery board into a shared 899 by 899 bitmap under native graphics. Cells
 * are read back by sampling pixels at fixed offsets, so the test checks the prize drawing and the
 * lit cells without reading the view's state. A spin is started by a synthetic ACTION_UP on the
 * centre cell, and main-looper time is advanced in 50 ms steps.
 */
package com.garrilix.answer.mvvm.ui.customview

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.MotionEvent
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

/** The nine-grid board: its size, its prizes, and a spin started from the centre cell that ends. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LotteryViewTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * One bitmap is reused for every frame, so each draw overwrites the previous one.
     */
    private val bitmap = Bitmap.createBitmap(899, 899, Bitmap.Config.ARGB_8888)

    private fun board() = LotteryView(activity, null).also { activity.addContentView(it, ViewGroup.LayoutParams(899, 899)) }

    private fun frame(view: LotteryView) = bitmap.also { view.draw(Canvas(it)) }

    /** Cell c (0 to 8) starts at 28 + 295 * column, 28 + 295 * row. */
    private fun pixel(frame: Bitmap, cell: Int, dx: Int = 20, dy: Int = 20) =
        frame.getPixel(28 + 295 * (cell % 3) + dx, 28 + 295 * (cell / 3) + dy)

    /**
     * Indices of cells whose sample pixel, 20 px into the cell, has exactly this colour.
     */
    private fun lit(view: LotteryView) =
        frame(view).let { f -> (0..8).filter { pixel(f, it) == Color.parseColor("#EFB993") } }

    /**
     * 463 = 28 + 295 + 140 lands inside cell 4, the centre, on both axes; only an ACTION_UP event
     * is sent.
     */
    private fun tapCentre(view: LotteryView) =
        view.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 463f, 463f, 0))

    @Test
    fun measuresTheWholeGridAndDrawsItsPrizes() {
        val view = board()
        // Zero measure specs are UNSPECIFIED, so the width must come from the board's own 899.
        view.measure(0, 0)
        assertEquals(899, view.measuredWidth)
        view.setPrizes(arrayOf("0.3元", "1元", "5元", "谢谢", "立即抽奖", "金币", "2元", "10元", "再来一次"), null)
        val frame = frame(view)
        // Searches the first cell's area for any white pixel, which the drawn prize label
        // supplies.
        assertTrue((0 until 281).any { x -> (60 until 130).any { y -> pixel(frame, 0, x, y) == Color.WHITE } })
    }

    /** Taps on the centre while the light runs keep its target; once it stops, the board is at rest. */
    @Test
    fun aSpinEndsEvenWhenTheCentreIsTappedAgain() {
        // Ten boards run the same sequence to widen the chance of catching a spin that never ends.
        val views = List(10) { board() }
        views.forEach { frame(it) }
        // 100 rounds of tap, draw and 50 ms idle keep re-tapping the centre for about 5 s while
        // the light runs.
        repeat(100) { views.forEach { view -> tapCentre(view); frame(view) }; idle(50) }
        repeat(200) { views.forEach { frame(it) }; idle(50) }
        // After about 10 s more, every board must show no lit cell through another 1 s of checks.
        repeat(20) { views.forEach { assertEquals(emptyList<Int>(), lit(it)) }; idle(50) }
    }

    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))
}
