/*
 * Runs the step tab's withdrawals end to end against the test server. open rewrites the last task
 * row of the server's home data into a withdraw task with the given money, rule and checks, then
 * starts HomeActivity on tab 0. A withdrawal starts from a tap on the row, a RecordTaskEvent
 * posted to the step fragment, the header's balance or packet, or the withdraw page. paidTo then
 * checks both the server's records and the payment dialog. The activity controller is kept so that
 * each test's page is destroyed afterwards.
 */
package com.garrilix.walk.home

import android.Manifest
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.common.bean.walk.HomeTask
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.RecordTaskEvent
import com.garrilix.common.utils.ClickUtils
import com.garrilix.walk.R
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.fragment.NewHomeStepFragment
import com.garrilix.walk.home.view.NewHomeStepView
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.google.gson.JsonObject
import com.lxj.xpopup.core.BasePopupView
import me.drakeet.multitype.MultiTypeAdapter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Issues 9 and 10: the home step tab's withdrawals, checks, binds and rewards against the server. */
@RunWith(RobolectricTestRunner::class)
class HomeWithdrawFlowTest {
    private val server = Screen.server().also { ClickUtils.init() }
    /**
     * Null until open runs. close uses safe calls, so a test that never opened still reaches the
     * animation reset.
     */
    private var home: ActivityController<HomeActivity>? = null

    /** The extra-withdraw dialog holds the header's animations back (app-wide); later tests need them. */
    @After
    fun close() {
        home?.pause()?.stop()?.destroy()
        NewHomeStepView.setCanShowGoldAnimation(true)
    }

    /** HomeActivity on the step tab, its last task row made a withdraw task of [money] (the server's rule [ruleId]). */
    private fun open(money: Double, ruleId: Int, verifyPhone: Boolean = false, captcha: Boolean = false): HomeActivity {
        // addProperty replaces the row's old values, and captcha_id is blank when no captcha is
        // asked for.
        server.data.getAsJsonObject("home").getAsJsonArray("rows").last().asJsonObject.apply {
            addProperty("money", money)
            addProperty("withdraw_id", ruleId)
            addProperty("is_verify_phone", verifyPhone)
            addProperty("is_verify_captcha", captcha)
            addProperty("captcha_id", if (captcha) "captcha-1" else "")
        }
        // Rule ids count from 1 in the rules array's order, so open(0.3, 2) marks rules[1]. An id
        // of 0, or one past the end, throws.
        server.data.getAsJsonObject("withdraw").getAsJsonArray("rules")[ruleId - 1].asJsonObject.addProperty("verifyCaptcha", captcha)
        HomeActivity.tabIndex = 0
        home = Robolectric.buildActivity(HomeActivity::class.java).setup()
        Screen.settle()
        return home!!.get()
    }

    private fun task(): HomeTask.DataBean.ListBean =
        ((Screen.find("recycler_view") as RecyclerView).adapter as MultiTypeAdapter).items.last() as HomeTask.DataBean.ListBean

    /** The step tab's fragment; events go to it alone, as pages left open by other test classes also listen. */
    private fun page() = home!!.get().supportFragmentManager.fragments.filterIsInstance<NewHomeStepFragment>().single()

    private fun withdrawTask() {
        page().onRecordTask(RecordTaskEvent(task(), true, false))
        Screen.settle(20)
    }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    private fun paidTo(payType: String, money: Double) {
        // The whole record list must equal this one payout, so the check holds only for tests that
        // seed no record. pay_money is built from Kotlin's Double text: 0.3 gives "0.3元" and 1.0
        // gives "1.0元".
        assertEquals(listOf(payType to money), server.withdraw.records.map { it["pay_type"].asString to it["money"].asDouble })
        assertEquals("${money}元", text("pay_money"))
    }

    @Test
    fun taskWithdrawalTappedPaysToTheBoundWechatInTwoSteps() {
        server.withdraw.wechatBound = true
        open(0.3, 2)
        val list = Screen.find("recycler_view") as RecyclerView
        // Taps the last adapter position, which is the rewritten withdraw task.
        Screen.tapRow(list, list.adapter!!.itemCount - 1)
        Screen.settle(20)
        paidTo("1", 0.3)
        // Paying 0.3 to WeChat (pay_type "1") leaves the server balance at 0.2.
        assertEquals(0.2, server.withdraw.balance, 1e-9)
    }

    @Test
    fun unboundAlipayIsBoundForASmallAmountThenPaid() {
        open(0.1, 1)
        withdrawTask()
        // With nothing bound, this 0.1 task of rule 1 binds Alipay, while the 0.3 task of rule 2
        // in the next test binds WeChat.
        assertEquals(true to false, server.withdraw.alipayBound to server.withdraw.wechatBound)
        paidTo("2", 0.1)
        assertEquals("正在打款到支付宝", text("pay_channel"))
    }

    @Test
    fun wechatLoginBindsAndResumesTheTaskWithdrawal() {
        open(0.3, 2)
        withdrawTask()
        assertEquals(true, server.withdraw.wechatBound)
        paidTo("1", 0.3)
    }

    /** The home's "去提现" (showWithdrawFragment): the withdraw page opens as a dialog over the home. */
    private fun withdrawPage() {
        // Sets WithdrawFragment's static instance field to null through reflection before
        // newInstance builds the page.
        WithdrawFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        WithdrawFragment.newInstance().showFragment(home!!.get().supportFragmentManager)
        Screen.settle(20)
    }

    @Test
    fun goWithdrawOpensTheWithdrawPage() {
        open(0.3, 2)
        withdrawPage()
        // tv_money shows the server balance with two decimals.
        assertEquals("0.50", text("tv_money"))
    }

    /** Lets the double-tap guards and the short ad screens pass. */
    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screen.settle()
    }

    /** The sign-in task's guide chain ends in the first-withdraw guide, whose "去提现" opens the withdraw page
     *  over the home; its extra-task card counts five videos, then pays the extra withdrawal (MakePaymentDialog). */
    @Test
    fun firstWithdrawGuideOpensThePageWhoseExtraTaskPaysAfterItsVideos() {
        // A past record with withdraw_id 1 comes first, so the extra payout is read as records[1]
        // below rather than through paidTo.
        server.withdraw.records.add(JsonObject().apply { addProperty("withdraw_id", "1") })
        server.data.getAsJsonObject("home").getAsJsonObject("user_info").addProperty("first_tx_switch", true)
        open(0.3, 2)
        // The phone-state permission is granted before the header task is tapped.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        (Screen.find("header_tasks") as ViewGroup).getChildAt(0).performClick()
        Screen.settle(20)
        assertEquals("去提现", text("simple_confirm"))
        // Confirm opens the withdraw page and ll_extra opens its extra-task card; that card's
        // coin_button must then sit in the last window.
        listOf("simple_confirm", "ll_extra").forEach { idle(); Screen.tap(it) }
        assertEquals(Screen.windows().last(), Screen.find("coin_button")!!.rootView)
        repeat(5) { idle(); Screen.tap("coin_button") }
        idle()
        // Polls up to 50 times, stopping once the server has counted five extra videos.
        repeat(50) { if (server.withdraw.extraVideos < 5) Screen.settle(2) }
        Screen.settle(20)
        listOf("coin_button", "bind_view", "verify_btn").forEach { idle(); Screen.tap(it) }
        assertEquals("1.0元", text("pay_money"))
        assertEquals("1.0", server.withdraw.records[1].get("money").asString)
        // 1.0 is paid and recorded, and no extra withdrawal is left.
        assertEquals(0, server.withdraw.extraLeft())
    }

    @Test
    fun popupsShowOverTheWithdrawPageAndCloseByATapOutsideOrBack() {
        open(0.3, 2)
        withdrawPage()
        Screen.tap("submit_btn")
        assertEquals("支付宝打款失败", text("title_view"))
        // Walks up from bind_view to the popup's root view and clicks it, standing for a tap
        // outside the popup's content.
        generateSequence(Screen.find("bind_view")) { it.parent as? View }.first { it is BasePopupView }.performClick()
        assertNull(Screen.find("title_view"))
        // Waits one second so the next submit tap is not taken for a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Screen.tap("submit_btn")
        // A full back press, key down then key up, is sent to the last window; the balance is
        // unchanged afterwards.
        for (action in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP))
            Screen.windows().last().dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        Screen.settle()
        assertNull(Screen.find("title_view"))
        assertEquals("0.50", text("tv_money"))
    }

    @Test
    fun smsCheckRetriesThePendingTaskWithdrawal() {
        server.withdraw.wechatBound = true
        val home = open(0.3, 2, verifyPhone = true)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        withdrawTask()
        // The phone check stops the withdrawal before anything is recorded. smsCheck then leads to
        // the same 0.3 payout.
        assertEquals(0, server.withdraw.records.size)
        smsCheck(home)
        paidTo("1", 0.3)
    }

    @Test
    fun captchaBetweenTheStepsIsCheckedByTheServerThenTheWithdrawalGoesOn() {
        server.withdraw.wechatBound = true
        // The captcha flag is set on the row and on rule 2 alike; the payout is the same as
        // without it.
        open(0.3, 2, captcha = true)
        withdrawTask()
        paidTo("1", 0.3)
    }

    @Test
    fun homeBalanceWithdrawsToWechatAndIsRecorded() {
        server.withdraw.wechatBound = true
        open(0.3, 2)
        Screen.tap("header_money")
        assertEquals("0.50元", text("simple_message"))
        Screen.tap("simple_confirm")
        Screen.tap("simple_confirm")
        Screen.settle(20)
        paidTo("1", 0.5)
        // The whole 0.5 goes to WeChat, leaving a balance of 0.0.
        assertEquals(0.0, server.withdraw.balance, 1e-9)
    }

    /** The balance's withdrawal dialog, then the account chosen ([account]: simple_confirm WeChat, simple_cancel Alipay). */
    private fun withdrawBalance(account: String) {
        Screen.tap("header_money")
        Screen.tap("simple_confirm")
        Screen.tap(account)
        Screen.settle(20)
    }

    @Test
    fun balanceWithdrawalWithNothingBoundBindsWechatThenIsPaid() {
        open(0.3, 2)
        withdrawBalance("simple_confirm")
        assertEquals(true, server.withdraw.wechatBound)
        paidTo("1", 0.5)
    }

    @Test
    fun balanceWithdrawalWithNothingBoundBindsAlipayThenGoesOnAfterTheSmsCheck() {
        // balance_verify_phone makes the balance withdrawal wait for the SMS check: Alipay gets
        // bound, but nothing is recorded until smsCheck runs.
        server.data.getAsJsonObject("withdraw").addProperty("balance_verify_phone", true)
        val home = open(0.3, 2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_NUMBERS)
        withdrawBalance("simple_cancel")
        assertEquals(true to 0, server.withdraw.alipayBound to server.withdraw.records.size)
        smsCheck(home)
        paidTo("2", 0.5)
    }

    /** The SMS check page the home opened, filled with the code the server sent. */
    private fun smsCheck(home: HomeActivity) {
        // The SMS page is built from the next intent the home started, so it gets whatever extras
        // the home put there.
        val intent = shadowOf(home).nextStartedActivity
        val page = Robolectric.buildActivity(MessageAuthActivity::class.java, intent).setup().get()
        page.findViewById<EditText>(R.id.auth_phone).setText("13800000000")
        Screen.tap("auth_send")
        page.findViewById<EditText>(R.id.auth_code).setText(server.homeDialogs.smsCode)
        Screen.tap("auth_submit")
        // 400 ms pass before settling, so delayed work after the submit runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        Screen.settle(20)
    }

    @Test
    fun zeroThresholdPacketTappedOpenIsWithdrawnByItsIdWithTheServersAmount() {
        server.withdraw.alipayBound = true
        open(0.3, 2)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE)
        Screen.tap("header_lmk")
        assertEquals("零门槛红包", text("simple_title"))
        // "开": its video, then the server opens the list's first packet (0.3) and WithdrawPresenter pays it by its id.
        Screen.tap("simple_confirm")
        Screen.settle(20)
        paidTo("2", 0.3)
        assertEquals("正在打款到支付宝", text("pay_channel"))
        // The packet is paid by its id: the balance stays at 0.5 and the packet map is emptied.
        assertEquals(0.5, server.withdraw.balance, 1e-9)
        assertEquals(emptyMap<String, Double>(), server.withdraw.packets)
    }

    @Test
    fun sportRewardIsCreditedByTheServerAndShown() {
        open(0.3, 2)
        val before = server.gold
        page().onYunDongEvent(YunDongEvent(YunDongEvent.POSITION_STEP, false, "30", ""))
        Screen.settle()
        // A relative check: the server's gold rises by exactly the event's 30, which the dialog
        // shows.
        assertEquals(before + 30, server.gold)
        assertEquals("+30金币", text("simple_message"))
    }
}
