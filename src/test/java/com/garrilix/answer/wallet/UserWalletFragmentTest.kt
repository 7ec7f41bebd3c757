package com.garrilix.answer.wallet

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.Screen
import com.garrilix.answer.R
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment
import com.garrilix.mvvm.ui.BaseReplaceFragmentActivity
import com.garrilix.walk.home.activity.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The idiom wallet, opened as the quiz's result panel opens it, withdrawing against the server. */
@RunWith(RobolectricTestRunner::class)
class UserWalletFragmentTest {
    private val server = Screen.server()

    private fun openWallet(): BaseReplaceFragmentActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        BaseReplaceFragmentActivity.start(UserWalletFragment(), home)
        val wallet = Robolectric.buildActivity(BaseReplaceFragmentActivity::class.java,
            shadowOf(home).nextStartedActivity).setup().get()
        Screen.settle()
        return wallet
    }

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    private fun tapTask(wallet: BaseReplaceFragmentActivity, position: Int) {
        val list = wallet.findViewById<RecyclerView>(R.id.rv_task)
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(R.id.stv_status_btn).performClick()
        Screen.settle()
    }

    @Test
    fun showsMoneyAndTasksThenWithdrawsToWechat() {
        val wallet = openWallet()
        assertEquals("0.50", text("tv_withdraw_money"))
        assertEquals("闯关提现", text("tv_level_title"))
        assertEquals("去提现", text("stv_status_btn"))

        tapTask(wallet, 0)

        assertEquals(1, server.withdraw.records.size)
        assertEquals("+0.30", text("tv_money"))
        assertEquals("已提现到微信", text("tv_account"))
        assertEquals("0.20", text("tv_withdraw_money"))
    }
}
