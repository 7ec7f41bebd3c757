/*
 * Opens UserWalletFragment the way the quiz's result panel opens it, inside
 * BaseReplaceFragmentActivity, and checks its balance, task rows and withdrawals against the test
 * server. Each test starts from a server preset at quiz level 4 and challenge status 3, then
 * changes a few server fields. Next it calls openWallet(), which builds a HomeActivity, starts the
 * fragment from it, and builds the wallet Activity from the queued intent. tapTask() presses a
 * row's status button by adapter position. The assertions then read both the screen and the
 * server's withdraw records, balance, bindings and lives.
 */
package com.garrilix.answer.wallet

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.jxjb.withdraw.activity.WithdrawActivity
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.activity.NewWithDrawDataActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The idiom wallet, opened as the quiz's result panel opens it, withdrawing against the server. */
@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    /**
     * JUnit makes a new instance for each test, so this preset is applied before each test's own
     * changes.
     */
    private val server = Screen.server().apply { quiz.level = 4; challenge.bmCgStatus = 3 }
    private lateinit var wallet: BaseReplaceFragmentActivity

    /**
     * Each call replaces wallet, so a test that changes server state calls this again to see the
     * result.
     */
    private fun openWallet() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(UserWalletFragment(), home)
        wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        Screen.settle()
    }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    /** Taps the status button of the task with this position in the list. */
    private fun tapTask(position: Int) {
        val list = wallet.findViewById<RecyclerView>(R.id.rv_task)
        // Only laid-out rows have a view holder, so a position not on screen makes !! throw.
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.stv_status_btn).performClick()
        Screen.settle()
    }

    /**
     * Pops the wallet's next started intent and returns null when nothing was started since the
     * last read.
     */
    private fun nextStarted() = shadowOf(wallet).nextStartedActivity?.component?.className

    @Test
    fun showsMoneyAndTasksThenWithdrawsToWechat() {
        openWallet()
        assertEquals("0.50", text("tv_withdraw_money"))
        assertEquals("闯关提现", text("tv_level_title"))
        assertEquals("去提现", text("stv_status_btn"))

        // Task 0 binds WeChat on the way and pays 0.30, so 0.50 − 0.30 leaves 0.20.
        tapTask(0)

        assertEquals(1, server.withdraw.records.size)
        assertTrue(server.withdraw.wechatBound)
        assertEquals("+0.30", text("tv_money"))
        assertEquals("已提现到微信", text("tv_account"))
        assertEquals("0.20", text("tv_withdraw_money"))
        Screen.tap("iv_close")
        Screen.tap("tv_withdraw_detail")
        assertEquals(NewWithDrawDataActivity::class.java.name, nextStarted())
        Screen.tap("tv_btn_withdraw")
        // 0.1 paid on the withdraw page (a new one: the last test's may be kept); closing it brings the wallet back with the server's balance.
        WithdrawFragment::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        Robolectric.buildActivity(WithdrawActivity::class.java, shadowOf(wallet).nextStartedActivity).setup()
        // Waits up to 50 rounds of settle(2) for the withdraw page's balance text to appear.
        repeat(50) { if (text("tv_money").isEmpty()) Screen.settle(2) }
        // A one-second idle before each tap lets delayed screens and any tap guard pass. This
        // chain pays 0.1, so 0.20 − 0.10 leaves 0.10 on the server and on the wallet.
        listOf("submit_btn", "bind_view", "pay_close", "close_iv", "simple_cancel").forEach {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            Screen.tap(it)
        }
        assertEquals(0.1, server.withdraw.balance, 1e-9)
        assertEquals("0.10", text("tv_withdraw_money"))
    }

    @Test
    fun captchaTaskIsPaidAfterTheCaptcha() {
        // With WeChat already bound, task 1 pays 0.30 once its captcha step is through.
        server.withdraw.wechatBound = true
        openWallet()
        tapTask(1)
        assertEquals(1, server.withdraw.records.size)
        assertEquals("+0.30", text("tv_money"))
    }

    @Test
    fun rewardAdTaskNeedsAlipayThenIsPaidAfterTheVideo() {
        openWallet()
        // Without Alipay, the first tap only binds it. A second wallet is then opened, and its tap
        // pays to Alipay, leaving 0.30 shown.
        tapTask(2)
        assertEquals("绑定支付宝成功", ShadowToast.getTextOfLatestToast())
        assertTrue(server.withdraw.alipayBound)
        openWallet()
        tapTask(2)
        assertEquals("已提现到支付宝", text("tv_account"))
        assertEquals("0.30", text("tv_withdraw_money"))
    }

    @Test
    fun lowBalanceIsRefused() {
        // A balance of 0.1 is below the 0.30 that task 0 pays, so a toast refuses it and no record
        // is written.
        server.withdraw.balance = 0.1
        openWallet()
        tapTask(0)
        assertEquals("账户余额不足\n无法提现", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.withdraw.records.size)
    }

    @Test
    fun unfinishedTaskLeadsToItsStep() {
        openWallet()
        // While task 3 is unfinished at level 4, its button opens another
        // BaseReplaceFragmentActivity page.
        tapTask(3)
        assertEquals(BaseReplaceFragmentActivity::class.java.name, nextStarted())

        // With no lives, task 3 offers free energy, and confirming it restores lives to 5.
        server.quiz.lives = 0
        openWallet()
        tapTask(3)
        Screen.tap("energySureTv")
        assertEquals("免费领能量成功", ShadowToast.getTextOfLatestToast())
        assertEquals(5, server.quiz.lives)

        // Not enrolled, and no lives (so that the home behind does not enrol at once).
        server.challenge.bmCgStatus = 1
        server.quiz.lives = 0
        openWallet()
        tapTask(3)
        // Tapping anim_image enrols (status 1 becomes 2) and opens the quiz.
        Screen.tap("anim_image")
        assertEquals(2, server.challenge.bmCgStatus)
        assertEquals(AnswerQYActivity::class.java.name, nextStarted())
    }

    /** A right answer in the quiz is one level passed in the wallet and in the cash wallet. */
    @Test
    fun levelPassedInTheQuizShowsInBothWallets() {
        // Level 1 plus one right answer makes level 2. The fragment and UserWalletActivity both
        // show this as one level passed.
        server.quiz.level = 1
        val quiz = Robolectric.buildActivity(AnswerQYActivity::class.java).setup().get()
        Screen.settle()
        val options = quiz.findViewById<RecyclerView>(R.id.option_list)
        (0 until options.childCount).map { options.getChildAt(it) }.first { (it as TextView).text == "诺" }.performClick()
        Screen.tap("submit_button")
        openWallet()
        assertEquals("已通过1关", text("tv_level_desc"))
        assertEquals("去提现", text("stv_status_btn"))
        Robolectric.buildActivity(com.garrilix.answer.activity.UserWalletActivity::class.java).setup()
        Screen.settle()
        assertEquals("已通过1关", text("des4Tv"))
    }
}
