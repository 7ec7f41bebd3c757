/*
 * Shows the home tab's withdraw dialogs, the red-packet presenter and the SMS check page over a
 * HomeActivity built for each test. It taps them by view id and checks the callbacks, toasts and
 * the test server's withdraw state. Callback values gather in results, so each assertion checks
 * their order.
 */
package com.garrilix.walk.dialog

import android.widget.EditText
import android.widget.TextView
import app.Screen
import com.garrilix.answer.mvvm.ui.dialog.MakePaymentDialog
import com.garrilix.common.bean.walk.HomeWithdrawMoneyInfo
import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean
import com.garrilix.common.event.MessageAuthEvent
import com.garrilix.walk.auth.activity.MessageAuthActivity
import com.garrilix.walk.home.activity.HomeActivity
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import unnamed.WithdrawListener

/** The home tab's withdraw dialogs and pages, shown and tapped. */
@RunWith(RobolectricTestRunner::class)
class HomeWithdrawDialogsTest {
    private val server = Screen.server()
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val results = mutableListOf<Int>()

    private fun text(id: String) = (Screen.find(id) as TextView).text.toString()

    @Test
    fun balanceDialogLeadsToTheChannel() {
        val info = HomeWithdrawMoneyInfo().apply { money = 0.5 }
        val money = MoneyWithdrawDialogFragment.newInstance()
        val select = WithdrawSelectDialogFragment.newInstance()
        select.setOnSelectListener { results += it }
        // The money dialog's withdraw hook opens the select dialog with the same info. Cancel on
        // the money dialog reports the record (9), and cancel on the select dialog reports 1.
        money.setOnWithdrawListener(object : MoneyWithdrawDialogFragment.Listener {
            override fun onWithdrawMoney() = select.showDialog(home.supportFragmentManager, info)
            override fun onWithdrawRecord() { results += 9 }
        })
        money.showDialog(home.supportFragmentManager, info)
        Screen.settle()
        // The amount 0.5 is shown with two decimals here, and as "提现0.50元" on the select dialog.
        assertEquals("0.50元", text("simple_message"))
        Screen.tap("simple_cancel")
        Screen.tap("simple_confirm")
        assertEquals("提现0.50元", text("simple_message"))
        Screen.tap("simple_cancel")
        assertEquals(listOf(9, 1), results)
    }

    @Test
    fun paymentResultShowsMoneyAndRisk() {
        val dialog = MakePaymentDialog.Build().setPageTrack(true, "任务奖励打款界面").setRiskTips("账号存在风险")
            .setPayChannel(0).setOnConfirm { results += 10029 }.create(home, "0.3")
        XPopup.Builder(home).asCustom(dialog).show()
        assertEquals("0.3元", text("pay_money"))
        assertEquals("正在打款到支付宝", text("pay_channel"))
        assertEquals("账号存在风险", text("pay_risk"))
        Screen.tap("pay_confirm")
        assertEquals(listOf(10029), results)
    }

    @Test
    fun redPacketWithdrawBindsWechatFirst() {
        // A 0.1 packet under id lmk-1. The first doWithdraw is refused because no account is
        // bound; the WeChat code then binds one and pays the packet, and the server balance ends
        // at 0.4.
        server.withdraw.packets["lmk-1"] = 0.1
        val heard = mutableListOf<String>()
        // The presenter's callback is called once across the whole flow, with 0.
        val presenter = HongBaoTxPresenter(home) { results += it }
        presenter.hongbaoId = "lmk-1"
        presenter.listener = object : WithdrawListener {
            override fun onError(errMsg: String) { heard += errMsg }
            override fun onSuccess(bean: EnvelopeWithdrawInfoBean?) { heard += "${bean?.money}" }
        }
        presenter.start()
        Screen.settle()
        presenter.doWithdraw()
        Screen.settle()
        presenter.onWechatCode("code")
        Screen.settle(20)
        assertEquals(listOf(0), results)
        assertEquals(listOf("请先绑定提现账号", "0.1"), heard)
        assertEquals(0.4, server.withdraw.balance, 1e-9)
    }

    @Test
    fun smsCheckPassesWithTheSentCode() {
        val events = mutableListOf<Boolean>()
        val subscriber = object {
            @Subscribe
            fun on(event: MessageAuthEvent) { events += event.isSuccess }
        }
        // Registered before the page exists so that no event is missed. The wrong code only
        // toasts, so the one event recorded is the success of the second submit.
        EventBus.getDefault().register(subscriber)
        val page = Robolectric.buildActivity(MessageAuthActivity::class.java).setup().get()
        page.findViewById<EditText>(com.garrilix.walk.R.id.auth_phone).setText("13800000000")
        // The code is sent before any submit; the right code is the server's smsCode, which is
        // read after the send.
        Screen.tap("auth_send")
        page.findViewById<EditText>(com.garrilix.walk.R.id.auth_code).setText("111111")
        Screen.tap("auth_submit")
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        page.findViewById<EditText>(com.garrilix.walk.R.id.auth_code).setText(server.homeDialogs.smsCode)
        Screen.tap("auth_submit")
        EventBus.getDefault().unregister(subscriber)
        assertTrue(page.isFinishing)
        assertEquals(listOf(true), events)
    }
}
