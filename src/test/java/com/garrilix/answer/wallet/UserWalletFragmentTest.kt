package com.garrilix.answer.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.activity.AnswerQYActivity
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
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

/** The idiom wallet, opened as the quiz's result panel opens it, withdrawing against the server. */
@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    private val server = Screen.server()
    private lateinit var wallet: BaseReplaceFragmentActivity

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
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.stv_status_btn).performClick()
        Screen.settle()
    }

    private fun nextStarted() = shadowOf(wallet).nextStartedActivity?.component?.className

    @Test
    fun showsMoneyAndTasksThenWithdrawsToWechat() {
        openWallet()
        assertEquals("0.50", text("tv_withdraw_money"))
        assertEquals("闯关提现", text("tv_level_title"))
        assertEquals("去提现", text("stv_status_btn"))

        tapTask(0)

        assertEquals(1, server.withdraw.records.size)
        assertTrue(server.withdraw.wechatBound)
        assertEquals("+0.30", text("tv_money"))
        assertEquals("已提现到微信", text("tv_account"))
        assertEquals("0.20", text("tv_withdraw_money"))
        Screen.tap("tv_withdraw_detail")
        assertEquals(NewWithDrawDataActivity::class.java.name, nextStarted())
    }

    @Test
    fun captchaTaskIsPaidAfterTheCaptcha() {
        server.withdraw.wechatBound = true
        openWallet()
        tapTask(1)
        assertEquals(1, server.withdraw.records.size)
        assertEquals("+0.30", text("tv_money"))
    }

    @Test
    fun rewardAdTaskNeedsAlipayThenIsPaidAfterTheVideo() {
        openWallet()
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
        server.withdraw.balance = 0.1
        openWallet()
        tapTask(0)
        assertEquals("账户余额不足\n无法提现", ShadowToast.getTextOfLatestToast())
        assertEquals(0, server.withdraw.records.size)
    }

    @Test
    fun unfinishedTaskLeadsToItsStep() {
        openWallet()
        tapTask(3)
        assertEquals(BaseReplaceFragmentActivity::class.java.name, nextStarted())

        server.quiz.lives = 0
        openWallet()
        tapTask(3)
        Screen.tap("energySureTv")
        assertEquals("免费领能量成功", ShadowToast.getTextOfLatestToast())
        assertEquals(5, server.quiz.lives)

        server.wallet.bmCgStatus = 1
        openWallet()
        tapTask(3)
        Screen.tap("anim_image")
        assertEquals(2, server.wallet.bmCgStatus)
        assertEquals(AnswerQYActivity::class.java.name, nextStarted())
    }
}
