package com.garrilix.zlwz.fragment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.zlwz.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient

@RunWith(RobolectricTestRunner::class)
class ToolMeditationFragmentTest {
    private fun openTab(): HomeActivity {
        HomeActivity.tabIndex = 1
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { Screen.settle() }
    }

    @Test
    fun listsTheServersItemsAndOpensTheTappedOne() {
        Screen.server()
        val activity = openTab()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        assertEquals(6, list.adapter!!.itemCount)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.default_page).visibility)

        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val detail = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(activity).nextStartedActivity).setup().get()
        Screen.settle()
        val fragment = detail.supportFragmentManager.fragments.filterIsInstance<ToolMeditationDetailFragment>().single()
        assertEquals(ToolMeditationDetailFragment::class.java, fragment.javaClass)
        assertEquals("https://media.example.com/meditation/breath.mp3",
            com.google.gson.Gson().fromJson(fragment.requireArguments().getString("meditation_inf0"),
                com.garrilix.common.bean.ToolMeditationBean.MeditationItem::class.java).mb3)
    }

    @Test
    fun showsTheErrorPageAndRetries() {
        val url = Screen.server().url()
        System.setProperty(ApiClient.BASE_URL_PROPERTY, "http://127.0.0.1:9/")
        try {
            val activity = openTab()
            assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.default_page).visibility)
            assertEquals("网络连接失败", activity.findViewById<TextView>(R.id.tv_error).text.toString())
            System.setProperty(ApiClient.BASE_URL_PROPERTY, url)
            activity.findViewById<View>(R.id.btn_retry).performClick()
            Screen.settle()
            assertEquals(View.GONE, activity.findViewById<View>(R.id.default_page).visibility)
            assertEquals(6, activity.findViewById<RecyclerView>(R.id.rv_list).adapter!!.itemCount)
        } finally {
            System.setProperty(ApiClient.BASE_URL_PROPERTY, url)
        }
    }
}
