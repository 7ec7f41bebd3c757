package com.garrilix.answer

import app.Screen
import com.garrilix.answer.dialog.IdiomGuideDialogFragment
import com.garrilix.answer.dialog.RandomRedPackDialogFragment
import com.garrilix.answer.dialog.TxFailDialogFragment
import com.garrilix.answer.view.IdiomGuideBannerViewPager
import com.garrilix.common.bean.ccy.RuleBean
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import unnamed.SettingsStore

/** The answering dialogs, whose clicks go through the click aspect to their handlers. */
@RunWith(RobolectricTestRunner::class)
class QuizDialogsTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    @Test
    fun withdrawFailureDialogRetriesThenCloses() {
        var again = 0
        val dialog = TxFailDialogFragment.newInstance()
        dialog.setListener { again++ }
        dialog.showDialog(home.supportFragmentManager, "txFail", RuleBean().apply {
            title = "转账失败"
            content = "<b>微信未实名</b>"
        })
        Screen.settle()
        assertEquals("微信未实名", (Screen.find("ruleContentTv") as android.widget.TextView).text.toString())
        Screen.tap("againTv")
        assertEquals(1, again)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun randomRedPackOpensAndCloses() {
        val taps = mutableListOf<String>()
        val dialog = RandomRedPackDialogFragment.newInstance()
        dialog.setListener(object : RandomRedPackDialogFragment.RedPackCallback {
            override fun onOpenClicked() { taps += "open" }
            override fun onCloseClicked() { taps += "close" }
        })
        dialog.showDialog(home.supportFragmentManager, "redPack", "答题红包", true)
        Screen.settle()
        Screen.tap("openLay")
        assertTrue(dialog.isShowing)
        Screen.tap("closeIv")
        assertEquals(listOf("open", "close"), taps)
        assertFalse(dialog.isShowing)
    }

    @Test
    fun idiomGuidePagesOnThenCloses() {
        val guide = IdiomGuideDialogFragment()
        guide.show(home.supportFragmentManager, "guide")
        Screen.settle()
        val pager = Screen.find("guidePager") as IdiomGuideBannerViewPager
        assertEquals(4, pager.idiomGuideSize)
        repeat(3) { Screen.tap("guideNextTv") }
        assertEquals(3, pager.currentItem)
        Screen.tap("guideNextTv")
        assertTrue(guide.dialog == null || !guide.dialog!!.isShowing)
    }

    @Test
    fun clickGateClosesTheAppBeforeTheMainScreenWasReached() {
        val dialog = TxFailDialogFragment.newInstance()
        dialog.showDialog(home.supportFragmentManager, "txFail", RuleBean().apply { title = "t"; content = "c" })
        Screen.settle()
        SettingsStore.putInt("KEY_TO_MAIN_ACTIVITY", 0)
        Screen.tap("closeTv")
        assertTrue(home.isFinishing)
    }
}
