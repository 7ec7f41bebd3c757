/*
 * Checks the profile tab. It shows the user name and an eight-digit ID. Its five menu rows open
 * the about page, the settings page with a title extra, and a web page with the agreement link. An
 * update row's badge and link depend on the version code the test server reports. Each test goes
 * through openTab, which sets that version code, lays the list out and returns the activity with
 * its list; tap and badge then work on rows by adapter position.
 */
package com.garrilix.zlwz.fragment

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.common.webview.WebActivity
import com.garrilix.walk.home.activity.AboutActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.UserSettingActivity
import com.garrilix.zlwz.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ToolMineFragmentTest {
    private fun openTab(latest: Int = 1): Pair<HomeActivity, RecyclerView> {
        Screen.server().data.getAsJsonObject("app_update").addProperty("version_code", latest)
        HomeActivity.tabIndex = 5
        val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        Screen.settle()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        // Measuring with 0 (unspecified mode, no size) and laying out at 1080 by 2000 gives the
        // list room to bind all five rows, so findViewHolderForAdapterPosition returns a holder
        // instead of null.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 2000)
        return activity to list
    }

    private fun tap(activity: HomeActivity, list: RecyclerView, position: Int): Intent {
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screen.settle()
        // Robolectric removes the intent it returns, so each tap reads the intent that its own
        // click started.
        return shadowOf(activity).nextStartedActivity
    }

    private fun badge(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.badge).visibility

    @Test
    fun showsTheUserAndOpensEachEntry() {
        val (activity, list) = openTab()
        assertEquals("走路用户", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertTrue(activity.findViewById<TextView>(R.id.tv_member).text.matches(Regex("ID:\\d{8}")))
        assertEquals(5, list.adapter!!.itemCount)
        assertEquals(View.GONE, badge(list, 4))

        assertEquals(AboutActivity::class.java.name, tap(activity, list, 0).component!!.className)
        val settings = tap(activity, list, 1)
        assertEquals(UserSettingActivity::class.java.name, settings.component!!.className)
        assertEquals("设置", settings.getStringExtra("title"))
        val web = tap(activity, list, 2)
        assertEquals(WebActivity::class.java.name, web.component!!.className)
        assertEquals("https://www.example.com/agreement", web.getStringExtra("web_url"))
    }

    @Test
    fun marksTheUpdateEntryWhenANewVersionIsOut() {
        // The server reports version code 2 here and 1 by default; only 2 shows the badge and
        // makes the row open the download link.
        val (activity, list) = openTab(latest = 2)
        assertEquals(View.VISIBLE, badge(list, 4))
        val update = tap(activity, list, 4)
        assertEquals(Intent.ACTION_VIEW, update.action)
        assertEquals("https://www.example.com/download", update.dataString)
    }
}
