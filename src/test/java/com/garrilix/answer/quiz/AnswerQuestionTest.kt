/*
 * Drives the idiom quiz against the test server from Screen.server() in two ways: once through
 * AnswerQYActivity's views, and once through AnswerIdiomThousandViewModel alone. After each action
 * the test calls Screen.settle(). Only then do the assertions read the screen, the view model's
 * LiveData or the server's quiz state.
 */
package com.garrilix.answer.quiz

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.viewmodel.AnswerIdiomThousandViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The idiom quiz screen: a choice judged by the server, shown right or wrong, then the next question. */
@RunWith(RobolectricTestRunner::class)
class AnswerQuestionTest {
    /**
     * Throws if the id finds no view, or finds a view that is not a TextView.
     */
    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    private fun option(text: String): View {
        val list = Screen.find("option_list") as RecyclerView
        // Looks only at the list's attached children, so an option scrolled out of view is not
        // found, and first() throws when no child shows the text.
        return (0 until list.childCount).map { list.getChildAt(it) }.first { (it as TextView).text == text }
    }

    /**
     * Assumes the option's background is a ColorDrawable and returns its ARGB colour.
     */
    private fun colour(view: View) = (view.background as ColorDrawable).color

    @Test
    fun wrongThenRightChoiceThenNextQuestion() {
        val server = Screen.server()
        Robolectric.buildActivity(AnswerQYActivity::class.java).setup()
        Screen.settle()
        assertEquals("第1关", text("title_text"))

        option("语").performClick()
        Screen.tap("submit_button")
        // The wrong pick and the right answer, 诺, get different colours. toInt() turns the Long
        // literal into the signed ARGB Int that ColorDrawable.color returns.
        assertEquals(0xFFFF5252.toInt(), colour(option("语")))
        assertEquals(0xFF8BC34A.toInt(), colour(option("诺")))
        assertTrue(Screen.find("explain_text")!!.isShown)
        // One wrong answer takes the server's lives from 5 to 4.
        assertEquals(4, server.quiz.lives)

        // After a wrong answer the same button leads back to the same question: the title stays
        // 第1关 and the explanation is hidden.
        Screen.tap("submit_button")
        assertEquals("第1关", text("title_text"))
        assertFalse(Screen.find("explain_text")?.isShown ?: false)
        option("诺").performClick()
        Screen.tap("submit_button")
        assertEquals(0xFF8BC34A.toInt(), colour(option("诺")))
        // After a right answer, the same button moves on to the level 2 question.
        Screen.tap("submit_button")
        assertEquals("第2关", text("title_text"))
        assertEquals("huà lóng diǎn jīng", text("pinyin_text"))
    }

    /** Judging: the server compares the choice with the idiom's missing character; a wrong one costs a life. */
    @Test
    fun judgingAndLives() {
        val server = Screen.server()
        val vm = AnswerIdiomThousandViewModel()
        vm.submit(1, "语")
        Screen.settle()
        assertFalse(vm.result.value!!.isRight)
        assertEquals("诺", vm.result.value!!.answer)
        assertEquals(4, vm.result.value!!.user_live.lives)
        // This is the number of seconds until the next life, and the range leaves room for a
        // second or two passing on the clock.
        assertTrue(vm.result.value!!.user_live.next_live_time in 298..300)
        // Four more wrong answers take lives from 4 to 0.
        repeat(4) { vm.submit(1, "语"); Screen.settle() }
        assertEquals(0, vm.result.value!!.user_live.lives)
        vm.submit(1, "诺")
        Screen.settle()
        // With no lives even the right answer is refused, and the server's level stays at 1.
        assertEquals("体力不足", vm.message.value)
        assertEquals(1, server.quiz.level)

        // One life comes back every 300 seconds.
        server.quiz.clockOffset = 301_000
        // 301_000 is just past one 300-second period, so one life is back. The right answer leaves
        // lives at 1 and moves the level to 2.
        vm.submit(1, "诺")
        Screen.settle()
        assertTrue(vm.result.value!!.isRight)
        assertEquals(1, vm.result.value!!.user_live.lives)
        assertEquals(2, server.quiz.level)
        // The next load returns the question for the server's new level.
        vm.loadQuestion()
        Screen.settle()
        assertEquals(2, vm.question.value!!.questions.id)
    }
}
