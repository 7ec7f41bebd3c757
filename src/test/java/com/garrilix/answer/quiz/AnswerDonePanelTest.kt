package com.garrilix.answer.quiz

import android.os.Looper
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.ad.network.AdNetwork
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.common.event.EventPositions
import com.garrilix.common.utils.ClickUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import server.AppServer
import java.time.Duration

/** The result panel over the quiz: lives, red packets, explanation, and the ways on to the next question. */
@RunWith(RobolectricTestRunner::class)
class AnswerDonePanelTest {
    private lateinit var server: AppServer

    @Before
    fun start() {
        ClickUtils.init()
        server = Screen.server()
    }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    private fun shown(id: String) = Screen.find(id)?.isShown == true

    /** Lets the panel's click gate (500 ms) and animations pass, then taps. */
    private fun tap(id: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        Screen.tap(id)
    }

    private fun answer(choice: String) {
        val list = Screen.find("option_list") as RecyclerView
        (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == choice }.performClick()
        Screen.tap("submit_button")
    }

    private fun openQuiz(): AnswerQYActivity =
        Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get().also { Screen.settle() }

    @Test
    fun wrongAnswerPanelRedPacketExplanationThenRevive() {
        val quiz = openQuiz()
        answer("语")
        assertEquals("第1关", text("levelTv"))
        assertEquals("4", text("lifeSumTv"))
        assertTrue(text("lifeTimeTv").matches(Regex("0[45]:\\d\\d")))
        assertEquals("3", text("topRedPackageTipsTv"))
        assertEquals("0.30", text("txMoneyTv"))
        assertFalse(shown("toExplainIv"))

        tap("topRedPackageIv")
        assertEquals("答题红包", text("titleTv"))
        tap("openLay")
        assertEquals(5000, AdNetwork.shown.last())
        val grid = Screen.find("openRedGv") as GridView
        assertEquals(6, grid.childCount)
        server.quiz.clockOffset = 301_000
        grid.performItemClick(grid.getChildAt(1), 1, 1)
        Screen.settle()
        assertEquals(0.6, server.withdraw.balance, 1e-9)
        assertFalse(grid.getChildAt(1).findViewById<View>(com.garrilix.answer.R.id.redIv).isEnabled)
        assertEquals("+0.10", quiz.findViewById<TextView>(com.garrilix.answer.R.id.addMoneyTv).text.toString())
        // The reward animation's end reloads the panel's counters.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screen.settle()
        assertEquals("2", text("topRedPackageTipsTv"))
        // The lost life came back meanwhile: the countdown stops at the full text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("已满", text("lifeTimeTv"))

        tap("openRedLay")
        tap("toNextIv")
        assertEquals(EventPositions.POS_REVIVE_AD, AdNetwork.shown.last())
        assertFalse(shown("levelTv"))
        assertEquals("第1关", text("title_text"))
        // The same panel after a right answer offers the explanation again.
        answer("诺")
        assertTrue(shown("toExplainIv"))
    }

    @Test
    fun explanationAndRightAnswerThroughTheRewardAd() {
        server.quiz.rights = 2
        openQuiz()
        answer("诺")
        tap("toExplainIv")
        assertTrue(text("analyzeTv").startsWith("许下的一个诺言"))
        tap("dialogLay")
        assertFalse(shown("analyzeTv"))
        // Two right answers since the last reward ad when the question was asked: "next" goes through one.
        tap("toNextIv")
        assertEquals(5000, AdNetwork.shown.last())
        assertEquals("第2关", text("title_text"))
    }

    /** Out of lives, "next" offers the life dialog; its free energy comes from the server, then the quiz goes on. */
    @Test
    fun outOfLivesFreeEnergyThenNextQuestion() {
        server.quiz.lives = 1
        openQuiz()
        answer("语")
        assertEquals("0", text("lifeSumTv"))
        tap("toNextIv")
        Screen.tap("energySureTv")
        assertEquals(2, server.quiz.lives)
        assertFalse(shown("energySureTv"))
        assertFalse(shown("levelTv"))
        assertEquals("第1关", text("title_text"))
        assertEquals("❤ 2", text("score_text"))
    }
}
