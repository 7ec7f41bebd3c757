/*
 * Starts HomeActivity on a chosen tab and follows the taps that lead into the quiz. Each started
 * Activity is checked through the Robolectric shadow queue of the screen that started it. open()
 * writes the static HomeActivity.tabIndex before building, so the tab is set before each home is
 * created. Intents taken from a shadow are built into the next screen, so the quiz and the wallet
 * receive whatever extras the app put in them.
 */
package com.garrilix.answer.quiz

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The ways into the quiz: the home tab's idiom task, the challenge home's "go answer"; and on from its result panel to the wallet. */
@RunWith(RobolectricTestRunner::class)
class QuizEntryTest {
    private val server = Screen.server()

    /**
     * Called again after a server change, this gives a new home that loads from the server anew.
     */
    private fun open(tab: Int): HomeActivity {
        ClickUtils.init()
        HomeActivity.tabIndex = tab
        return Robolectric.buildActivity(HomeActivity::class.java).setup().get().also { Screen.settle() }
    }

    private fun tapIdiomTask(home: HomeActivity) {
        // Empties the queue of started Activities so the caller's next read sees only what this
        // tap starts.
        shadowOf(home).clearNextStartedActivities()
        val list = Screen.find("recycler_view") as RecyclerView
        val items = (list.adapter as MultiTypeAdapter).items
        var index = -1
        // The task list fills only after the server answers, so this polls up to 20 settle rounds
        // for the row with rule_id 1. If that row never comes, index stays -1 and tapRow receives
        // -1.
        for (round in 0 until 20) {
            index = items.indexOfFirst { (it as? HomeTask.DataBean.ListBean)?.rule_id == 1 }
            if (index >= 0) break
            Screen.settle()
        }
        Screen.tapRow(list, index)
    }

    @Test
    fun homeIdiomTaskOpensTheQuizOrTheChallengeTab() {
        val home = open(0)
        tapIdiomTask(home)
        assertEquals(AnswerQYActivity::class.java.name, shadowOf(home).nextStartedActivity?.component?.className)
        // Not enrolled: the task asks the home screen for the challenge page, its tab.
        server.challenge.bmCgStatus = 1
        val again = open(0)
        tapIdiomTask(again)
        // The task switched the home's own tab instead of starting the quiz: tabIndex is now 1,
        // and the only visible fragment is tagged tab1.
        assertEquals(1, HomeActivity.tabIndex)
        assertEquals(listOf("tab1"), again.supportFragmentManager.fragments.filter { it.isVisible }.map { it.tag })
    }

    @Test
    fun challengeGoAnswerOpensTheQuizWhoseResultPanelOpensTheWallet() {
        val home = open(1)
        // Runs main-looper work posted up to 600 ms ahead before cl_go_answer is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Screen.tap("cl_go_answer")
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(AnswerQYActivity::class.java.name, intent.component?.className)
        // Building the quiz from the captured intent passes on whatever extras the challenge page
        // put in it.
        val quiz = Robolectric.buildActivity(AnswerQYActivity::class.java, intent).setup().get()
        Screen.settle()
        val list = Screen.find("option_list") as RecyclerView
        (0 until list.childCount).map(list::getChildAt).first { (it as TextView).text == "诺" }.performClick()
        Screen.tap("submit_button")
        // The 600 ms idle lets the result panel's delayed work run before toTxIv is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Screen.tap("toTxIv")
        val wallet = shadowOf(quiz).nextStartedActivity
        assertEquals(BaseReplaceFragmentActivity::class.java.name, wallet.component?.className)
        Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java, wallet).setup()
        Screen.settle()
        assertEquals("闯关提现", (Screen.find("tv_level_title") as TextView).text.toString())
    }
}
