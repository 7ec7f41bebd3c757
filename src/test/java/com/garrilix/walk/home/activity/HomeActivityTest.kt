/*
 * Robolectric tests for HomeActivity. The first starts the activity, clicks each child of the
 * home_tabs bar in turn, and checks after every click that the static tabIndex and the single
 * visible fragment's tag follow it. The second inflates the step-top layout through data binding
 * and checks that the generated fields point at the expected view ids.
 */
package com.garrilix.walk.home.activity

import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.garrilix.walk.databinding.NewHomeMainStepTopLayoutBinding
import com.garrilix.zlwz.R
import com.garrilix.walk.R as WalkR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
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
            // Comparing with a one-element list fails in two cases: no tab fragment is visible, or
            // the previous tab's fragment stays visible after the switch.
            assertEquals(listOf("tab$i"), shown.map { it.tag })
        }
    }

    @Test
    fun inflatesTheStepTopThroughTheMapper() {
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val top = DataBindingUtil.inflate<NewHomeMainStepTopLayoutBinding>(activity.layoutInflater,
            WalkR.layout.new_home_main_step_top_layout, null, false)
        assertSame(top.root, top.rootLayout)
        assertEquals(WalkR.id.gold_flip_two, top.goldFlipTwo.id)
        // The binding field and the view id have different names here, so this pins the field to
        // shape_text_five2.
        assertEquals(WalkR.id.shape_text_five2, top.shapeTextFive.id)
        assertEquals(WalkR.id.ad_view, top.adView.id)
    }
}
