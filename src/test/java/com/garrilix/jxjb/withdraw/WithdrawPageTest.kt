/*
 * Drives WithdrawFragment inside WithdrawActivity against the test server, one withdraw rule at a
 * time. Each test picks a grid row and taps through the dialogs. It then checks texts on screen
 * and the server's records, balance and video counters. start() resets the withdraw state and
 * ClickUtils and clears the fragment's static instance field before each test. Server answers and
 * ad screens arrive late, so text() polls for views and later() idles the main looper for a second
 * before each tap. smsCheck() completes the phone check on the MessageAuthActivity that a chain
 * starts.
 */
package com.garrilix.jxjb.withdraw

import android.Manifest
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.common.utils.ClickUtils
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.common.bean.tx.WithdrawUserInfo
import androidx.databinding.DataBindingUtil
import com.garrilix.walk.R
import com.garrilix.walk.databinding.ItemWithdrawTaskNewBinding
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The withdraw page in WithdrawActivity: the rule chain's branches, the checks, the extra task, the success dialog. */
@RunWith(RobolectricTestRunner::class)
class WithdrawPageTest {
    private val server = Screen.server()

    @Before
    fun start() {
        server.withdraw.reset()
        ClickUtils.init()
        // Writing null into the static field keeps the previous test's fragment from being reused.
        WithdrawFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
    }

    private fun open() {
        Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        Screen.settle()
    }

    /** The text of the view shown with [id], once the server's answers have come (at most ~10 s). */
    private fun text(id: String): String {
        // as TextView? gives null while the view is absent. Each miss settles twice more, up to 50
        // tries, before the test fails.
        repeat(50) { (Screen.find(id) as TextView?)?.let { return it.text.toString() }; Screen.settle(2) }
        error("no view shown with id $id")
    }

    /** Lets the double-tap guard and the short ad screens pass. */
    private fun later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screen.settle()
    }

    private fun tap(vararg ids: String) = ids.forEach { later(); Screen.tap(it) }

    private fun pickRule(position: Int) {
        (Screen.find("recycler") as RecyclerView).findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        Screen.settle()
    }

    @Test
    fun withdrawsAfterBindingAlipay() {
        open()
        // The start balance is 0.50. Without Alipay the submit fails as an Alipay payment failure,
        // and binding then pays 0.1, leaving 0.40.
        assertEquals("0.50", text("tv_money"))
        tap("submit_btn")
        assertEquals("支付宝打款失败", text("title_view"))
        tap("bind_view")
        assertEquals("0.1元", text("pay_money"))
        assertEquals("再看5个视频可再提现1.0元", text("pay_risk"))
        assertEquals(0.4, server.withdraw.balance, 1e-9)
        tap("pay_confirm")
        // The balance text updates only after the server answers, so this waits for 0.40.
        repeat(50) { if (text("tv_money") != "0.40") Screen.settle(2) }
        assertEquals("0.40", text("tv_money"))
        assertEquals("再看2个视频即可提现", text("simple_title"))
    }

    /** The SMS page that the phone check opened: a wrong code is refused, the server's code passes and closes it. */
    private fun smsCheck() {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The newest intent in the application's queue is the SMS page.
        val intent = generateSequence { app.nextStartedActivity }.last()
        assertEquals(MessageAuthActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(MessageAuthActivity::class.java, intent).setup().get()
        Screen.type("auth_phone", "13800000000")
        Screen.tap("auth_send")
        // 000000 is a code the server rejects, and it is tried before the real code.
        Screen.type("auth_code", "000000")
        Screen.tap("auth_submit")
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        Screen.type("auth_code", server.homeDialogs.smsCode)
        Screen.tap("auth_submit")
        assertTrue(page.isFinishing)
    }

    /** The home step view pauses under the page and runs again once it closes, however often the page came back. */
    @Test
    fun homeStepRunsAgainOnceThePageCloses() {
        NewHomeStepView.setStepPaused(false)
        val page = Robolectric.buildActivity(WithdrawActivity::class.java).setup()
        Screen.settle()
        assertTrue(NewHomeStepView.isStepPaused())
        // The page goes through several pause/resume turns and is then destroyed. The flag is
        // checked only after destroy.
        page.pause().resume().pause().stop().destroy()
        assertFalse(NewHomeStepView.isStepPaused())
    }

    /** User info that comes with no rule list empties the grid. */
    @Test
    fun infoWithoutRulesEmptiesTheGrid() {
        open()
        val page = WithdrawFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) as WithdrawFragment
        // A default WithdrawUserInfo carries no rule list, and setting it on the LiveData empties
        // the grid straight away.
        page.mViewModel.userInfoLive.value = WithdrawUserInfo()
        assertEquals(0, (Screen.find("recycler") as RecyclerView).adapter!!.itemCount)
    }

    @Test
    fun choosesPayTypeThenPassesCaptchaAndPhoneChecks() {
        open()
        // Rule 4 reaches the SMS check before any record is written. Passing the check pays 0.5
        // from 0.50 and records pay_type 2.
        pickRule(4)
        tap("submit_btn", "confirm_button", "bind_view")
        assertEquals(0, server.withdraw.records.size)
        smsCheck()
        assertEquals("0.5元", text("pay_money"))
        assertEquals(0.0, server.withdraw.balance, 1e-9)
        assertEquals("2", server.withdraw.records[0].get("pay_type").asString)
    }

    @Test
    fun videoQuotaRandomUnlockAndNoneLeft() {
        open()
        pickRule(3)
        tap("submit_btn", "simple_confirm")
        // Waits for the server to count the first video.
        repeat(50) { if (server.withdraw.dayVideos == 0) Screen.settle(2) }
        assertEquals(1, server.withdraw.dayVideos)
        assertEquals("再看1个视频即可提现", text("simple_title"))
        tap("simple_cancel")
        // Three records on the server unlock the random amount for rule 2. Rule 0 is then refused
        // for lack of withdrawals.
        repeat(3) { server.withdraw.records.add(JsonObject()) }
        pickRule(2)
        tap("submit_btn")
        later()
        assertEquals("恭喜解锁随机提现金额", text("simple_title"))
        assertEquals("已解锁提现金额", ShadowToast.getTextOfLatestToast())
        tap("simple_confirm")
        pickRule(0)
        tap("submit_btn")
        assertEquals("可提现次数不足", text("title_view"))
    }

    /** The video rule: its prompt's two videos, then WeChat picked, and only the success dialog is left. */
    @Test
    fun videoRuleIsPaidAfterItsTwoVideos() {
        server.withdraw.wechatBound = true
        server.withdraw.balance = 5.0
        open()
        pickRule(3)
        tap("submit_btn", "simple_confirm")
        repeat(50) { if (server.withdraw.dayVideos == 0) Screen.settle(2) }
        // With one of two videos watched, the prompt names the 0.3 payout. The second video,
        // option1 for WeChat and confirm then pay it, so 5.0 − 0.3 = 4.7.
        assertEquals("看满2个视频（已看1个）可提现0.3元到微信", text("simple_message"))
        tap("simple_confirm", "option1", "confirm_button")
        assertEquals("正在打款到微信", text("pay_channel"))
        assertEquals(4.7, server.withdraw.balance, 1e-9)
        assertNull(Screen.find("simple_title"))
    }

    @Test
    fun theNewTaskRowOpensTheExtraTask() {
        // With one earlier record that has a withdraw_id, the view model's ewjlTask reads 7.
        server.withdraw.records.add(JsonObject().apply { addProperty("withdraw_id", "1") })
        open()
        // This call only waits for the page to load.
        text("tv_title")
        val page = WithdrawFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.get(null) as WithdrawFragment
        assertEquals("7", page.mViewModel.ewjlTask.value)
        // The row is inflated outside the list and bound to the page's ClickProxy, so its button
        // acts on the page directly.
        val row = DataBindingUtil.inflate<ItemWithdrawTaskNewBinding>(page.layoutInflater, R.layout.item_withdraw_task_new, null, false)
        row.setTaskItem(page.ClickProxy())
        later()
        row.actionButton.performClick()
        Screen.settle()
        assertNotNull(Screen.find("coin_button"))
    }

    @Test
    fun balanceShortEarnsByGoldVideosCountedForTheExtraTask() {
        open()
        // Rule 5 is over the balance, so it offers gold videos, and the one video watched is
        // counted as an extra-task video.
        pickRule(5)
        tap("submit_btn")
        later()
        assertEquals("看视频领金币", text("simple_title"))
        tap("simple_confirm")
        repeat(50) { if (server.withdraw.extraVideos == 0) Screen.settle(2) }
        later()
        assertEquals("恭喜获得金币", text("simple_title"))
        assertEquals(1, server.withdraw.extraVideos)
    }

    @Test
    fun captchaTriesUsedUpStopTheRule() {
        // With three captcha tries already used, rule 4 stops with a toast before any payout.
        server.withdraw.captchaTries = 3
        open()
        pickRule(4)
        tap("submit_btn", "confirm_button", "bind_view")
        assertEquals("今日安全验证次数已用完，请明天再试", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.withdraw.records.size)
    }

    @Test
    fun extraTaskCountsItsVideosThenChecksAndPays() {
        // The phone-state permission and verifyPhone set to true send the extra task through the
        // phone check.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        server.data.getAsJsonObject("withdraw").getAsJsonObject("task").addProperty("verifyPhone", true)
        server.withdraw.records.add(JsonObject().apply { addProperty("withdraw_id", "1") })
        open()
        text("tv_title")
        tap("ll_extra")
        // Watches five coin videos and checks the reward dialog only after the first.
        repeat(5) {
            tap("coin_button")
            later()
            if (it == 0) assertEquals("恭喜获得金币", text("simple_title"))
        }
        repeat(50) { if (server.withdraw.extraVideos < 5) Screen.settle(2) }
        tap("coin_button", "bind_view")
        assertEquals("为保障资金安全，本次提现需完成安全验证", text("tv_msg"))
        tap("verify_btn")
        // The record added above is still the only one, because the payout waits for the SMS
        // check.
        assertEquals(1, server.withdraw.records.size)
        smsCheck()
        assertEquals("1.0元", text("pay_money"))
        assertEquals("已打款到支付宝", text("pay_channel"))
        assertEquals("今日额外提现次数已用完", text("pay_risk"))
        // The new payout is the second record and pays 1.0. It leaves no extra withdrawals and one
        // captcha try used.
        assertEquals("1.0", server.withdraw.records[1].get("money").asString)
        assertEquals(0, server.withdraw.extraLeft())
        assertEquals(1, server.withdraw.captchaTries)
    }
}
