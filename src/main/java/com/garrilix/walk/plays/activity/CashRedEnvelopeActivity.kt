/*
 * Builds a two-line page in code, the red-packet balance and a withdraw text, and asks the server
 * for the balance as it opens. A tap on withdraw starts HongBaoTxPresenter, whose callback
 * withdraws when the code is 0 and otherwise shows a toast.
 */
package com.garrilix.walk.plays.activity

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.common.helper.ToastHelper
import com.garrilix.walk.home.presenter.HongBaoTxPresenter
import unnamed.ApiClient
import unnamed.RequestCallback

/** The cash red envelope of the home header: the red-packet balance and "立即提现" (HongBaoTxPresenter). */
class CashRedEnvelopeActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val page = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val money = TextView(this)
        val withdraw = TextView(this).apply { text = "立即提现" }
        page.addView(money)
        page.addView(withdraw)
        setContentView(page)
        title = "现金红包"
        // A null answer or a null money shows 0.00元. The error callback does nothing, so on
        // failure the balance text stays empty.
        ApiClient().withdrawInfo("", "1", "0", RequestCallback({ money.text = "${it?.money ?: "0.00"}元" }, {}))
        // lateinit lets the presenter's own callback call the presenter it is passed to, as long
        // as that callback does not run inside the constructor.
        lateinit var presenter: HongBaoTxPresenter
        presenter = HongBaoTxPresenter(this) { code ->
            if (code == 0) presenter.doWithdraw() else ToastHelper.show("余额不足")
        }
        withdraw.setOnClickListener { presenter.start() }
    }
}
