package com.garrilix.walk.home.activity

import android.widget.LinearLayout
import com.garrilix.zlwz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {
    @Test
    fun startsAndSwitchesTabs() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        assertTrue(HomeActivity.isActive)
        val bar = activity.findViewById<LinearLayout>(R.id.home_tabs)
        for (i in 0 until bar.childCount) {
            bar.getChildAt(i).performClick()
            assertEquals(i, HomeActivity.tabIndex)
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }
            assertEquals(listOf("tab$i"), shown.map { it.tag })
        }
    }
}
