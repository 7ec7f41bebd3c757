/*
 * Shows each home-tab reward dialog over a HomeActivity built for the test, taps its buttons by
 * view id through Screen, and checks what the callbacks and the test server saw. Callbacks append
 * to the shared results list, so each test compares the whole list, and both the order and the
 * count of calls matter. Timed dialogs are driven by moving the main looper's clock forward with
 * pass.
 */
package com.garrilix.walk.dialog

import android.os.Looper
import android.widget.TextView
import app.Screen
import com.garrilix.answer.mvvm.ui.dialog.EnergyOverDialog
import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment
import com.garrilix.ad.network.AdNetwork
import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.bean.xyjb.NewerSevenSignInBean
import com.garrilix.jxjb.ui.dialog.NewerSignInDialog
import com.garrilix.jxjb.ui.dialog.NewerWithdrawNoticeDialog
import com.garrilix.walk.home.activity.HomeActivity
import com.lxj.xpopup.XPopup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import unnamed.ApiClient
import unnamed.CountDownListener
import unnamed.RequestCallback
import com.garrilix.common.bean.qcjb.TakeLivesBean
import java.time.Duration

/** The home tab's reward dialogs, shown on HomeActivity and tapped. */
@RunWith(RobolectricTestRunner::class)
class HomeRewardDialogsTest {
    private val server = Screen.server()
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val results = mutableListOf<Int>()

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    /**
     * Moves the main looper's clock forward by the given seconds so that delayed posts run, and
     * then settles. For example, pass(3) goes past the end of a 2000 ms countdown.
     */
    private fun pass(seconds: Long) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        Screen.settle()
    }

    @Test
    fun goldDialogDoublesByVideoThroughTheServer() {
        val dialog = ShowGoldDialogFragment.newInstance()
        dialog.setGoldData("100", RefreshHomeEvent.POSITION_HOME_MAIN, false, "步数奖励")
        dialog.show(home.supportFragmentManager, "gold")
        Screen.settle()
        assertEquals("+100金币", text("simple_message"))
        // Confirm plays ad 21000 and the server credits the 100 gold once. The same dialog then
        // shows the doubled amount, +200, and a second confirm closes it.
        Screen.tap("simple_confirm")
        assertTrue(AdNetwork.shown.contains(21000))
        assertEquals(listOf(100), server.goldRecords)
        assertEquals("+200金币", text("simple_message"))
        Screen.tap("simple_confirm")
        assertFalse(dialog.isShowing())
    }

    @Test
    fun sportGoldDialogClosesWithItsButton() {
        val from = mutableListOf<String?>()
        // Each call builds a new dialog with the same listeners, so the two dialogs below differ
        // only in the button that is tapped.
        fun show() = ShowYDGoldDialogFragment.newInstance().apply {
            setData(GoldBean().apply { gold = 30 }, 0, "红包雨")
            setOnDialogCloseListener(object : ShowYDGoldDialogFragment.OnDialogCloseListener {
                override fun onDialogClose(dialogType: Int) { results += dialogType }
            })
            setButtonListener(object : ShowYDGoldDialogFragment.ButtonListener {
                override fun click(source: String?) { from += source }
            })
            show(home.supportFragmentManager, "yd")
            Screen.settle()
        }
        val first = show()
        assertEquals("+30金币", text("simple_message"))
        Screen.tap("simple_cancel")
        val second = show()
        Screen.tap("simple_confirm")
        // Cancel on the first dialog reports close type 1 and confirm on the second reports type
        // 2. Only the confirm calls the button listener, with the source passed to setData, and
        // only the confirmed dialog has requested an ad.
        assertEquals(listOf(1, 2), results)
        assertEquals(listOf<String?>("红包雨"), from)
        assertFalse(first.isAdRequested())
        assertTrue(second.isAdRequested())
    }

    @Test
    fun newUserNoticeAndSevenDaySignIn() {
        // The first notice's confirm calls the first lambda with true, which adds 1. The second
        // notice's cancel calls the last lambda, which adds -1.
        XPopup.Builder(home).asCustom(NewerWithdrawNoticeDialog(home, 1, { results += if (it) 1 else 0 }) { results += -1 }).show()
        Screen.tap("simple_confirm")
        NewerWithdrawNoticeDialog(home, 2, { results += if (it) 1 else 0 }) { results += -1 }.show()
        Screen.tap("simple_cancel")
        // Three days worth 0.1, 0.2 and 0.3. Day 1 is signed and day 2 is today, so the dialog
        // offers 0.2 and taking it passes day 2 out.
        val days = (1..3).map { d ->
            NewerSevenSignInBean.DailyGold().apply { day = d; money = "0.$d"; is_today = d == 2; is_signed = if (d == 1) 1 else 0 }
        }
        var taken: NewerSevenSignInBean.DailyGold? = null
        NewerSignInDialog(home, NewerSevenSignInBean().apply { daily_gold = days }, { taken = it }) {}.show()
        assertEquals("今日可提现0.2元", text("sign_money"))
        Screen.tap("sign_take")
        assertEquals(listOf(1, -1), results)
        assertEquals(2, taken?.day)
        // The host then asks the server for the day: once a day.
        val answers = mutableListOf<String?>()
        // The same day is asked for twice: the first answer carries the money, and the second
        // comes back on the error callback with its message.
        repeat(2) {
            ApiClient().newerSignIn("2", RequestCallback({ answers += it?.money }, { answers += it.msg }))
            Screen.settle()
        }
        assertEquals(listOf<String?>("0.50", "今日已签到"), answers)
    }

    @Test
    fun lotteryLandsOnTheServersDraw() {
        val lottery = NineLotteryFragment.newInstance(0, 1)
        lottery.setLotteryListener(object : NineLotteryFragment.LotteryListener {
            override fun onResult(step: Int) { results += step }
        })
        lottery.show(home.supportFragmentManager)
        Screen.settle()
        Screen.tap("lottery_start")
        // After three seconds the draw has landed: the result names 0.3 and the server balance
        // reads 0.8. Tapping start again then reports step 1 to the listener.
        pass(3)
        assertEquals("恭喜抽中0.3元现金", text("lottery_result"))
        assertEquals(0.8, server.withdraw.balance, 1e-9)
        Screen.tap("lottery_start")
        assertEquals(listOf(1), results)
    }

    @Test
    fun countDownEndsAndEnergyIsFree() {
        val countDown = CountDownDialogFragment.newInstance()
        countDown.setListener(object : CountDownListener<Long> {
            override fun onResult(data: Long?, requestType: Int) { results += requestType }
        })
        // A 2000 ms countdown reads 00:02; three seconds later the listener has been called once,
        // with request type 1.
        countDown.show(home.supportFragmentManager, "cd", 2000L, "红包倒计时")
        Screen.settle()
        assertEquals("00:02", text("simple_message"))
        pass(3)
        assertEquals(listOf(1), results)
        XPopup.Builder(home).asCustom(EnergyOverDialog(home) {
            // The dialog's confirm runs this request. The server's lives, 10, follow the
            // countdown's 1 in results; a null result would add 0.
            ApiClient().request(RequestCallback<TakeLivesBean.Result>({ results += it?.lives ?: 0 }, {}))
        }).show()
        Screen.tap("energySureTv")
        assertEquals(listOf(1, 10), results)
    }
}
