/*
 * Opens the answering feature's dialog fragments over a HomeActivity and the quiz activity, taps
 * their views by id name, and checks the listener calls, shown texts and finishing state.
 * Screen.server() must run before an activity is built so the screens load from it, and
 * Screen.settle() after each show lets pending UI work finish before views are looked up.
 * SettingsStore carries flags between openings: the guide's shown flag and the key checked by the
 * click gate.
 */
package com.garrilix.answer

import app.Screen
import android.widget.TextView
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.dialog.RandomRedPackDialogFragment
import com.garrilix.answer.dialog.TxFailDialogFragment
import com.garrilix.answer.view.IdiomGuideBannerViewPager
import com.garrilix.common.bean.ccy.RuleBean
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsStore

/** The answering dialogs, whose clicks go through the click aspect to their handlers. */
@RunWith(RobolectricTestRunner::class)
class QuizDialogsTest {
    /**
     * Shared host whose supportFragmentManager the fragment dialogs are shown through.
     */
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun withdrawFailureDialogRetriesThenCloses() {
        var again = 0
        val dialog = TxFailDialogFragment.newInstance()
        dialog.setListener { again++ }
        // The content carries bold markup; the later assertion expects the TextView to hold the
        // plain text without the tags.
        dialog.showDialog(home.supportFragmentManager, "txFail", RuleBean().apply {
            title = "转账失败"
            content = "<b>微信未实名</b>"
        })
        Screen.settle()
        assertEquals("微信未实名", (Screen.find("ruleContentTv") as android.widget.TextView).text.toString())
        // One tap on againTv calls the listener exactly once and also dismisses the dialog.
        Screen.tap("againTv")
        assertEquals(1, again)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun randomRedPackCloses() {
        val taps = mutableListOf<String>()
        val dialog = RandomRedPackDialogFragment.newInstance()
        dialog.setListener(object : RandomRedPackDialogFragment.RedPackCallback {
            override fun onOpenClicked() { taps += "open" }
            override fun onCloseClicked() { taps += "close" }
        })
        dialog.showDialog(home.supportFragmentManager, "redPack", "答题红包", true)
        Screen.settle()
        // Only onCloseClicked runs for closeIv, so taps stays ["close"] and the dialog is no
        // longer showing.
        Screen.tap("closeIv")
        assertEquals(listOf("close"), taps)
        assertFalse(dialog.isShowing)
    }

    /** The quiz's first opening shows the guide, paged on to its end; the next opening does not. */
    @Test
    fun idiomGuideOnTheFirstOpeningOfTheQuiz() {
        Screen.server()
        val quiz = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        Screen.settle()
        // The pager holds 4 pages: three next taps move it from page 0 to page 3, and a fourth
        // removes it from the screen.
        val pager = Screen.find("guidePager") as IdiomGuideBannerViewPager
        assertEquals(4, pager.idiomGuideSize)
        repeat(3) { Screen.tap("guideNextTv") }
        assertEquals(3, pager.currentItem)
        Screen.tap("guideNextTv")
        assertNull(Screen.find("guidePager"))
        quiz.finish()
        // A second launch finds no pager, so the shown state from the first run outlives that
        // activity.
        Robolectric.buildActivity(AnswerQYActivity::class.java).setup()
        Screen.settle()
        assertNull(Screen.find("guidePager"))
    }

    /** The back key asks the server's retention dialog: with packets left "去抽奖" opens the red-packet dialog; without lives it counts down. */
    @Test
    fun backKeyRetentionDialog() {
        val server = Screen.server()
        // Marks the guide as already shown so it does not cover the retention dialog.
        SettingsStore.putBoolean("idiom_guide_shown", true)
        val quiz = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        Screen.settle()
        quiz.onBackPressed()
        Screen.settle()
        assertEquals("还有3个红包未拆", (Screen.find("titleTv") as TextView).text.toString())
        // With packets left, the submit opens the red-packet dialog in place of leaving, so the
        // quiz is not finishing.
        Screen.tap("submitBtnIv")
        assertEquals("答题红包", (Screen.find("titleTv") as TextView).text.toString())
        assertFalse(quiz.isFinishing)
        Screen.tap("closeIv")

        // Lives at 0 switch the next retention dialog to the countdown form, whose iv_i_known
        // finishes the quiz.
        server.quiz.lives = 0
        quiz.onBackPressed()
        Screen.settle()
        assertTrue((Screen.find("titleTv") as TextView).text.startsWith("体力恢复还剩"))
        Screen.tap("iv_i_known")
        assertTrue(quiz.isFinishing)
    }

    @Test
    fun clickGateClosesTheAppBeforeTheMainScreenWasReached() {
        val dialog = TxFailDialogFragment.newInstance()
        dialog.showDialog(home.supportFragmentManager, "txFail", RuleBean().apply { title = "t"; content = "c" })
        Screen.settle()
        // The key is set to 0 just before the tap, so the gated close finishes the home activity
        // itself.
        SettingsStore.putInt("KEY_TO_MAIN_ACTIVITY", 0)
        Screen.tap("closeTv")
        assertTrue(home.isFinishing)
    }
}
