package com.garrilix.walk.home.activity

import android.os.Bundle
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.garrilix.answer.mvvm.ui.fragment.AnswerWinHomeFragment
import com.garrilix.common.bean.walk.HomeViewPageEvent
import com.garrilix.common.event.TabChangeEvent
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.zlwz.R
import unnamed.SettingsStore
import com.garrilix.zlwz.fragment.ToolMeditationFragment
import com.garrilix.zlwz.fragment.ToolMineFragment
import com.garrilix.zlwz_main.ui.fragment.ToolMainStepFragment
import com.garrilix.zlwz_main.ui.fragment.ToolMainWeightFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen: a bottom bar of tabs, each hosting one of the app's tab fragments.
 */
class HomeActivity : AppCompatActivity() {

    companion object {
        /** The tab shown; a fragment sets it before asking for another tab. */
        var tabIndex = 0

        /** Which home dialog is open (0 when none). */
        var dialogType = 0

        /** True while this screen is in the foreground. */
        var isActive = false
    }

    private val tabs: List<Pair<Int, () -> Fragment>> = listOf(
        R.string.tab_step to { NewHomeStepFragment.newInstance() },
        R.string.tab_answer to { AnswerWinHomeFragment() },
        R.string.tab_tool_step to { ToolMainStepFragment() },
        R.string.tab_tool_weight to { ToolMainWeightFragment() },
        R.string.tab_tool_meditation to { ToolMeditationFragment() },
        R.string.tab_tool_mine to { ToolMineFragment() },
    )

    private val fragments = arrayOfNulls<Fragment>(tabs.size)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home)
        // The app has reached its main screen: the click gate (VoiceAspect) lets clicks through.
        SettingsStore.putInt("KEY_TO_MAIN_ACTIVITY", 1)
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        tabs.forEachIndexed { index, (title, _) ->
            bar.addView(TextView(this).apply {
                id = tabIds[index]
                setText(title)
                gravity = Gravity.CENTER
                setOnClickListener { selectTab(index) }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f))
        }
        selectTab(tabIndex.coerceIn(0, maxOf(tabs.size - 1, 0)))
        EventBus.getDefault().register(this)
    }

    /** The home pages ask for the idiom challenge page (闯关): its tab. The app has no video page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHomeViewPageEvent(event: HomeViewPageEvent) {
        if (event.page == HomeViewPageEvent.HOME_CCY_PAGE) selectTab(1)
    }

    /** A page asks for the tab of a TabBean id: 20 the step home, 22 the challenge (赢千元); other ids are left alone. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTabChangeEvent(event: TabChangeEvent) {
        when (event.to?.id) {
            20 -> selectTab(0)
            22 -> selectTab(1)
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    private val tabIds = intArrayOf(R.id.tab_0, R.id.tab_1, R.id.tab_2, R.id.tab_3, R.id.tab_4, R.id.tab_5)

    fun selectTab(index: Int) {
        if (index !in tabs.indices) return
        tabIndex = index
        val transaction = supportFragmentManager.beginTransaction()
        // The tab pages that act on their visibility hint hear it.
        fragments.forEachIndexed { i, it ->
            it?.let(transaction::hide)
            if (i != index) it?.userVisibleHint = false
        }
        val fragment = fragments[index] ?: tabs[index].second().also {
            fragments[index] = it
            transaction.add(R.id.home_container, it, "tab$index")
        }
        transaction.show(fragment).commitNow()
        fragment.userVisibleHint = true
        val bar = findViewById<LinearLayout>(R.id.home_tabs)
        for (i in 0 until bar.childCount) {
            (bar.getChildAt(i) as TextView).setTextColor(ContextCompat.getColor(this,
                if (i == index) R.color.tab_text_selected else R.color.tab_text))
        }
    }

    override fun onResume() {
        super.onResume()
        isActive = true
    }

    override fun onPause() {
        super.onPause()
        isActive = false
    }
}
