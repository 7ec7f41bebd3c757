/*
 * Feeds PullRefreshLayout synthetic touch gestures of set lengths and counts the onRefresh calls.
 * A pull shorter than PULL_DISTANCE_DP in pixels does nothing, and a longer one refreshes once.
 * Another pull while refreshing does not fire again.
 */
package com.garrilix.common.widget

import android.os.SystemClock
import android.view.MotionEvent
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PullRefreshLayoutTest {
    private fun pull(layout: PullRefreshLayout, dy: Float) {
        // All four events share one timestamp and one x. The y value goes 0, then half, then full,
        // and the up event also lands at full.
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to dy / 2, MotionEvent.ACTION_MOVE to dy, MotionEvent.ACTION_UP to dy)
            .forEach { (action, y) -> layout.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10f, 10f + y, 0)) }
    }

    @Test
    fun onlyAPullPastTheDistanceRefreshes() {
        val layout = PullRefreshLayout(RuntimeEnvironment.getApplication())
        var refreshes = 0
        layout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListener {
            override fun onRefresh() { refreshes++ }
        })
        // Multiplying dp by density gives the pixel threshold, so a density of 2 doubles it.
        val distance = PullRefreshLayout.PULL_DISTANCE_DP * layout.resources.displayMetrics.density
        pull(layout, distance / 2)
        assertEquals(0, refreshes)
        pull(layout, distance * 2)
        assertEquals(1, refreshes)
        assertTrue(layout.isRefreshing)
        pull(layout, distance * 2)
        assertEquals(1, refreshes)
    }
}
