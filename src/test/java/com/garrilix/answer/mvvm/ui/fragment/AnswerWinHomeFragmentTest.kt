package com.garrilix.answer.mvvm.ui.fragment

import android.widget.ViewFlipper
import app.Screen
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AnswerWinHomeFragmentTest {

    private fun open() {
        ClickUtils.init()
        HomeActivity.tabIndex = 1
        Robolectric.buildActivity(HomeActivity::class.java).setup()
        Screen.settle()
    }

    /** Taps the grid item's "立即提现". */
    private fun tapWithdraw(position: Int) {
        val grid = Screen.find("rv_withdraw") as androidx.recyclerview.widget.RecyclerView
        val adapter = grid.adapter as com.garrilix.answer.mvvm.ui.adapter.PassWithdrawAdapter
        val button = android.view.View(grid.context).apply { id = com.garrilix.answer.R.id.scl_immediately_withdraw }
        adapter.getOnItemChildClickListener()!!.onItemChildClick(adapter, button, position)
        Screen.settle()
    }

    @Test
    fun enrolledShowsProgressGridAndWinners() {
        Screen.server()
        open()
        val screen = Screen.describe()
        assertTrue(screen, screen.contains("再过990关，即可赢取1000元现金"))
        assertTrue(screen, Regex("闯关进度将于 [0-9:]+ 后失效").containsMatchIn(screen))
        assertTrue(screen, screen.contains("小林刚刚提现了0.3元"))
        assertEquals(2, (Screen.find("vf_rolling_info") as ViewFlipper).childCount)
    }

    @Test
    fun notEnrolledAndPassedStates() {
        val server = Screen.server()
        server.challenge.bmCgStatus = 1
        server.quiz.lives = 0
        open()
        assertTrue(Screen.describe().contains("报名闯关，最高可得1000元"))
        server.challenge.bmCgStatus = 4
        open()
        assertTrue(Screen.describe().contains("闯关活动已结束,恭喜您闯关成功"))
    }

    @Test
    fun channelRuleAskToBindTheChannel() {
        // txfs 1: 0.3 yuan and up goes to WeChat, less to Alipay; neither is bound, so each asks to bind.
        Screen.server()
        open()
        tapWithdraw(0)
        assertTrue(Screen.describe(), Screen.describe().contains("微信"))
    }

    @Test
    fun boundChannelWithdrawsInTwoSteps() {
        val server = Screen.server()
        server.withdraw.wechatBound = true
        server.withdraw.alipayBound = true
        open()
        tapWithdraw(0)
        assertEquals(1, server.challenge.records.size)
        assertEquals("2", server.challenge.records[0].get("type").asString)
        assertTrue(Screen.describe(), Screen.describe().contains("0.3元"))
    }
}
