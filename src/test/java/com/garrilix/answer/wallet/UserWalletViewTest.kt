/*
 * Checks UserWalletActivity, the cash-withdraw screen, against the test server. It covers which
 * dialog a withdraw tap shows for each server state, what the server records, and how the level
 * rows, the rule link and the level list react. Every test starts from quiz level 4 and sets
 * fields such as wechatBound, balance or the wallet flags. It then calls open(), which builds a
 * new Activity and settles. Dialog results are read from shared view ids such as contentTv and
 * submitBtnTv, and started() drains the intents the screen starts.
 */
package com.garrilix.answer.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.answer.R
import android.widget.EditText
import com.garrilix.answer.activity.UserWalletActivity
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.common.webview.WebActivity
import com.garrilix.common.bean.ccy.RuleBean
import com.garrilix.common.bean.walk.withDrawSuccessEvent
import com.google.gson.JsonArray
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The cash-withdraw screen: its withdraw check order and the server's result codes. */
@RunWith(RobolectricTestRunner::class)
class UserWalletViewTest {
    private val server = Screen.server().apply { quiz.level = 4 }
    private lateinit var wallet: UserWalletActivity

    /**
     * Each call builds a new Activity and replaces wallet, so the server's current state is loaded
     * fresh.
     */
    private fun open() {
        wallet = Robolectric.buildActivity(UserWalletActivity::class.java).setup().get()
        Screen.settle()
    }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    /** Picks the normal amount at this position of the grid, then taps "立即提现". */
    private fun withdrawAmount(position: Int) {
        val grid = wallet.findViewById<RecyclerView>(R.id.gridView)
        grid.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.goldTv).performClick()
        Screen.settle()
        Screen.tap("normalTxTv")
    }

    @Test
    fun bindsWechatThenWithdrawsTheFirstAmount() {
        open()
        // The first goldTv found shows 0.50 before any withdrawal.
        assertEquals("0.50", text("goldTv"))
        // WeChat is not bound, so the first amount asks for binding. Confirming binds, withdraws
        // and shows the submitted message. The next tap on the button leaves 0.50 − 0.30 = 0.20
        // shown.
        Screen.tap("normalTxTv")
        assertEquals("立即绑定", text("submitBtnTv"))
        Screen.tap("submitBtnTv")
        assertEquals(1, server.withdraw.records.size)
        assertEquals("提款申请提交成功 请稍后查看你的微信余额", text("contentTv").replace('\n', ' '))
        Screen.tap("submitBtnTv")
        assertEquals("0.20", text("goldTv"))
    }

    @Test
    fun balanceIsCheckedBeforeWechat() {
        open()
        // WeChat is unbound here too, yet the balance message is what shows for the amount at
        // position 2, which is over 0.50. The balance is therefore checked first.
        withdrawAmount(2)
        assertEquals("账户余额不足", text("contentTv"))
    }

    @Test
    fun captchaAmountIsPaidAfterPrepayAndCaptcha() {
        server.withdraw.wechatBound = true
        open()
        withdrawAmount(1)
        assertEquals(1, server.withdraw.records.size)
        // The amount at position 1 takes the whole 0.50, so the balance reaches 0.0.
        assertEquals(0.0, server.withdraw.balance, 1e-9)
    }

    @Test
    fun bigAmountShowsTheNoticeBeforeTheCaptcha() {
        server.withdraw.wechatBound = true
        // Starting from 30.0, the position-2 amount is paid only after verify_btn, and 30.0 − 20.0
        // leaves 10.0.
        server.withdraw.balance = 30.0
        open()
        withdrawAmount(2)
        Screen.tap("verify_btn")
        assertEquals(10.0, server.withdraw.balance, 1e-9)
    }

    @Test
    fun abnormalAccountIsStoppedLast() {
        server.withdraw.wechatBound = true
        // Every earlier check passes here, so the abnormal-account message is what shows and
        // nothing is recorded.
        server.wallet.abnormal = true
        open()
        Screen.tap("normalTxTv")
        assertTrue(text("contentTv").startsWith("系统检测账号状态异常，提现失败！"))
        assertEquals(0, server.withdraw.records.size)
    }

    @Test
    fun resultCodes() {
        server.withdraw.wechatBound = true
        server.wallet.risky = true
        open()
        Screen.tap("normalTxTv")
        assertEquals("退出App", text("submitBtnTv"))

        server.wallet.risky = false
        server.wallet.refused = true
        open()
        Screen.tap("normalTxTv")
        assertEquals("系统检测账号状态异常", text("contentTv"))
        Screen.tap("submitBtnTv")
        assertTrue(wallet.isFinishing)

        server.wallet.refused = false
        repeat(3) { server.withdraw.records.add(com.google.gson.JsonObject()) }
        open()
        Screen.tap("normalTxTv")
        assertEquals("好的", text("submitBtnTv"))
        assertEquals("今日提现次数超过限制！请明日再来", text("contentTv"))
    }

    @Test
    fun levelRowsAndRuleLink() {
        open()
        val rows = wallet.findViewById<RecyclerView>(R.id.recyclerView)
        // Row 3's target is not met at level 4, so its button asks for the task to be finished
        // first.
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.txTargetTv).performClick()
        Screen.settle()
        assertEquals("请先完成任务", text("contentTv"))

        Screen.tap("subtitleTv")
        val started = shadowOf(wallet).nextStartedActivity
        assertEquals(WebActivity::class.java.name, started.component?.className)
        // The rule link is passed as the web_url extra, and here the server's link is about:blank.
        assertEquals("about:blank", started.getStringExtra("web_url"))
    }

    /** The pages the wallet has started since the last look. */
    private fun started() = generateSequence { shadowOf(wallet).nextStartedActivity }.toList()

    /** A level row needing the captcha and the phone: the captcha first, then the SMS check, then paid. */
    @Test
    fun captchaThenSmsCheckThenPaid() {
        // Level 11 makes row 3 payable. From 5.0 it pays 1.0, leaving 4.0, but only after the SMS
        // check.
        server.quiz.level = 11
        server.withdraw.wechatBound = true
        server.withdraw.balance = 5.0
        open()
        // Discards the intents queued while opening, so that last() below is the SMS page.
        started()
        val rows = wallet.findViewById<RecyclerView>(R.id.recyclerView)
        rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<TextView>(R.id.txTargetTv).performClick()
        Screen.settle()
        Screen.tap("verify_btn")
        val sms = started().last()
        assertEquals(MessageAuthActivity::class.java.name, sms.component?.className)
        // The captcha alone writes no record.
        assertEquals(0, server.withdraw.records.size)
        val page = Robolectric.buildActivity(MessageAuthActivity::class.java, sms).setup().get()
        page.findViewById<EditText>(com.garrilix.walk.R.id.auth_phone).setText("13800000000")
        Screen.tap("auth_send")
        page.findViewById<EditText>(com.garrilix.walk.R.id.auth_code).setText(server.homeDialogs.smsCode)
        Screen.tap("auth_submit")
        assertEquals(1, server.withdraw.records.size)
        assertEquals(4.0, server.withdraw.balance, 1e-9)
    }

    /** A wallet loaded with no level list hides it; a reload that brings the list shows it again. */
    @Test
    fun levelListShowsAgainOnAReloadThatBringsIt() {
        // This local wallet is the server's JSON object and shadows the field. Its rules are
        // swapped for an empty array here and put back below.
        val wallet = server.data.getAsJsonObject("wallet")
        val rules = wallet.remove("rules")
        wallet.add("rules", JsonArray())
        open()
        assertNull(Screen.find("speedTxLay"))
        wallet.add("rules", rules)
        // The success event makes the screen load the wallet again, this time with the rules.
        EventBus.getDefault().post(withDrawSuccessEvent())
        Screen.settle()
        assertNotNull(Screen.find("speedTxLay"))
    }

    /** The transfer-failure dialog keeps its rule when the screen is made anew (turned, or restored). */
    @Test
    fun failureDialogKeepsItsRuleWhenTheScreenIsRecreated() {
        val page = Robolectric.buildActivity(UserWalletActivity::class.java).setup()
        page.get().showRuleDialog(RuleBean().apply { title = "转账失败"; content = "微信未实名" })
        Screen.settle()
        // recreate() destroys and rebuilds the Activity, and the rule's content must still show in
        // the rebuilt dialog.
        page.recreate()
        Screen.settle()
        assertEquals("微信未实名", text("ruleContentTv"))
    }

    /** "更多提现" opens the withdraw page. */
    @Test
    fun moreWithdrawalsOpenTheWithdrawPage() {
        open()
        Screen.tap("tv_btn_withdraw")
        val app = shadowOf(RuntimeEnvironment.getApplication())
        // The withdraw page's intent may sit in the wallet's queue or the application's queue, so
        // both are drained. pages.toString() is used as the failure message.
        val pages = (started() + generateSequence { app.nextStartedActivity }).map { it.component?.className }
        assertTrue(pages.toString(), WithdrawActivity::class.java.name in pages)
    }
}
