package com.garrilix.answer.mvvm.ui.dialog

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel
import com.garrilix.common.bean.qcjb.AnswerBackBean
import com.garrilix.common.utils.ClickUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The challenge's dialogs, each opened as its constructor says, over an activity, with the server replacement. */
@RunWith(RobolectricTestRunner::class)
class AnswerDialogsTest {
    private val server = Screen.server()
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    init {
        ClickUtils.init()
    }

    private fun <T : BasePopupView> show(dialog: T): T {
        XPopup.Builder(activity).asCustom(dialog).show()
        Screen.settle()
        return dialog
    }

    /** Time passes (past the taps' repeat guards, and timers tick). */
    private fun later(seconds: Long = 1) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Screen.settle()
    }

    private fun text(idName: String) = (Screen.find(idName) as TextView).text.toString()

    @Test
    fun exitRetentionAnswersByItsKind() {
        val calls = mutableListOf<String>()
        fun open(p: Int, title: String = "再闯1关即可提现") =
            show(AnswerBackDialog(activity, AnswerBackBean.Outres(p, AnswerBackBean.TipObj(title, null))) { calls += it })
        open(2)
        Screen.tap("submitBtnIv")
        open(0)
        Screen.tap("submitBtnIv")
        open(4)
        Screen.tap("cancelBtnIv")
        open(5, "奖励将于05:30后失效")
        assertEquals(null, Screen.find("submitBtnIv"))
        // The time in the title counts down from 05:30.
        assertTrue(text("titleTv"), Regex("奖励将于05:(30|29)后失效").matches(text("titleTv")))
        later(60)
        assertTrue(text("titleTv"), Regex("奖励将于04:(30|29)后失效").matches(text("titleTv")))
        Screen.tap("iv_i_known")
        // p 0 continues without a callback; p 2 takes the red packet, p 4 leaves, p 5 is "我知道了".
        assertEquals(listOf("qcj", "finish", "zdl"), calls)
    }

    @Test
    fun gameTasksByTabAndTheirRewardCreditedOnce() {
        val taken = mutableListOf<Boolean>()
        val dialog = show(GameTaskDialog(activity, AnswerHomeViewModel(), {}, {}, { taken += it }, {}))
        val list = Screen.find("recycler_view") as RecyclerView
        fun buttons() = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.stv_btn).text.toString() }
        // 10 levels passed: the 5-level task waits to be received, the 50-level one is still to do.
        assertEquals(listOf("领取", "去完成"), buttons())
        Screen.tap("tv_tab_second")
        assertTrue(Screen.describe().contains("闯关提现1次"))
        Screen.tap("tv_tab_first")
        assertTrue(Screen.describe().contains("闯过50关"))
        later()
        list.getChildAt(0).findViewById<View>(R.id.stv_btn).performClick()
        Screen.settle()
        assertEquals("恭喜您领了0.1元", ShadowToast.getTextOfLatestToast())
        assertEquals(0.6, server.withdraw.balance, 1e-9)
        // Nothing more to receive on this tab: the sheet closes and says so.
        assertEquals(listOf(true), taken)
        assertFalse(dialog.isShow)
        show(dialog)
        assertEquals(listOf("已领取", "去完成"), buttons())
        assertEquals(0.6, server.withdraw.balance, 1e-9)
    }

    @Test
    fun rankShowsTheServersListsByTab() {
        show(RankDialog(activity, AnswerHomeViewModel()))
        fun top(idName: String) = ((Screen.find(idName) as ViewGroup).getChildAt(1) as TextView).text.toString()
        val list = Screen.find("rv_rank") as RecyclerView
        assertEquals(listOf("小林", "阿杰", "晓雨"), listOf(top("first_three"), top("second_three"), top("third_three")))
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("已闯10关", text("tv_my_rank"))
        Screen.tap("tv_tab_gold")
        assertEquals(listOf("阿杰", "小林", "晓雨"), listOf(top("first_three"), top("second_three"), top("third_three")))
        assertEquals(1, list.adapter!!.itemCount)
        assertEquals("已获0.50元", text("tv_my_rank"))
    }

    @Test
    fun securityCheckSendsTheCodeCountsDownAndBindsThePhone() {
        show(SecurityVerificationDialog(activity, AnswerHomeViewModel()))
        (Screen.find("et_phone") as EditText).setText("13800001234")
        Screen.tap("stv_get_code")
        assertEquals("获取成功", ShadowToast.getTextOfLatestToast())
        assertEquals(null, Screen.find("stv_get_code"))
        assertTrue(text("tv_count_down_num"), Regex("(60|59)S").matches(text("tv_count_down_num")))
        later(60)
        assertTrue(Screen.find("stv_get_code") != null)
        (Screen.find("et_code") as EditText).setText("000000")
        Screen.tap("tv_submit")
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        (Screen.find("et_code") as EditText).setText("135790")
        later()
        Screen.tap("tv_submit")
        assertTrue(server.challenge.phoneBound)
    }

    @Test
    fun payTypeChoiceReportsAlipayWechatOrNone() {
        val choices = mutableListOf<Int>()
        fun open() = show(WithdrawSelectPayTypeDialog(activity, 1.0) { choices += it })
        open()
        assertEquals(View.VISIBLE, Screen.find("check2")!!.visibility)
        Screen.tap("confirm_button")
        open()
        Screen.tap("option1")
        Screen.tap("confirm_button")
        open()
        Screen.tap("close_button")
        assertEquals(listOf(2, 1, 0), choices)
    }

    @Test
    fun withdrawExtraProgressGivenNoActivityOpensOverTheOneInFront() {
        val dialog = show(WithdrawExtraDialog { _, _, _ -> })
        later()
        assertEquals(activity, dialog.context)
        assertTrue(Screen.describe(), Screen.describe().contains("看视频领现金"))
    }
}
