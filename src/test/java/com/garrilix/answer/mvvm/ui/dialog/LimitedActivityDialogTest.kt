/*
 * Shows the limited-time activity dialog over a HomeActivity and records its listener calls by
 * name. With Screen's server answering, the winners list fills a flipping ViewFlipper. With the
 * server URL pointing at an unreachable port, the flipper is hidden. Each test then taps its
 * controls past the repeat guard and checks the exact order of onCancel, onPlay and onDismiss.
 */
package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import android.widget.TextView
import android.widget.ViewFlipper
import app.Screen
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LimitedActivityDialogTest {
    private val calls = mutableListOf<String>()
    /**
     * Each listener method appends its own name to calls, so the order of taps can be checked.
     */
    private val listener = object : LimitedActivityDialog.LimitedActivityListener {
        override fun onCancel() { calls += "cancel" }
        override fun onPlay() { calls += "play" }
        override fun onDismiss() { calls += "dismiss" }
    }

    init {
        ClickUtils.init()
    }

    /** Past the taps' repeat guard. */
    private fun later() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

    @Test
    fun showsTheWinnersAndPlays() {
        Screen.server()
        val activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        val dialog = LimitedActivityDialog(activity, listener)
        XPopup.Builder(activity).asCustom(dialog).show()
        Screen.settle()
        val flipper = Screen.find("flipper") as ViewFlipper
        // The server's two winners become the flipper's two children, and the flipper starts
        // flipping.
        assertEquals(2, flipper.childCount)
        assertTrue((Screen.find("flipper") as ViewFlipper).isFlipping)
        assertTrue(Screen.describe().contains("用户138****1234 闯关提现0.3元"))
        // The rules tap records "cancel"; after the guard delay the image tap records "play" and
        // closes the dialog.
        Screen.tap("limited_rules")
        later()
        Screen.tap("anim_image")
        assertEquals(listOf("cancel", "play"), calls)
        assertTrue(!dialog.isShow)
    }

    @Test
    fun withoutTheListTheFlipperHides() {
        // Port 1 on the loopback address should refuse the connection, so the list request fails
        // and the flipper is removed.
        System.setProperty("app.server.url", "http://127.0.0.1:1/")
        val activity: Activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        LimitedActivityDialog(activity, listener).show()
        Screen.settle()
        assertEquals(null, Screen.find("flipper"))
        later()
        // The close tap reports only "dismiss".
        Screen.tap("limited_close")
        assertEquals(listOf("dismiss"), calls)
    }
}
