/*
 * Wires UserWalletView and WalletPresenter together, with this activity as both host and view
 * callback, then sets the view as content. The activity listens for EventBus events only between
 * onCreate and onDestroy. A retry from the failure dialog goes straight back to the view's
 * requestWithdrawNow. Each resume asks the view to show its ad again.
 */
package com.garrilix.answer.activity

import android.content.Intent
import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.answer.dialog.TxFailDialogFragment
import com.garrilix.answer.view.UserWalletView
import com.garrilix.common.bean.ccy.RuleBean
import com.garrilix.common.bean.walk.UserVerityEvent
import com.garrilix.common.bean.walk.withDrawSuccessEvent
import com.garrilix.common.webview.WebActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.WalletPresenter
import unnamed.WalletViewCallback

/**
 * The cash-withdraw screen "现金提现": hosts UserWalletView with its WalletPresenter. A failed
 * transfer's reason shows in the withdraw-failure dialog, the rules in the web page, the ad over the page.
 * The SMS check's UserVerityEvent lets the pending withdrawal go on; a payout's withDrawSuccessEvent reloads the wallet.
 */
class UserWalletActivity : AppCompatActivity(), WalletViewCallback {
    private lateinit var walletView: UserWalletView
    private val presenter = WalletPresenter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        walletView = UserWalletView(this, presenter, this)
        // Set before createView, so any presenter call made while the view is built already has
        // its view.
        presenter.view = walletView
        walletView.createView(savedInstanceState)
        setContentView(walletView.rootView)
        // Registered last, once walletView is initialized, because both subscribers read
        // walletView or presenter.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserVerityEvent(event: UserVerityEvent) {
        // A failed check (isSuccess false) is ignored here.
        if (event.isSuccess) walletView.onPhoneVerifySuccess()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onWithdrawSuccess(event: withDrawSuccessEvent) {
        // Reloads the wallet through the presenter, so the view updates on the presenter's path
        // rather than from the event's contents.
        presenter.loadWallet()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including after returning from the rules page or the dialog.
        walletView.onAdShow()
    }

    override fun showRuleDialog(ruleBean: RuleBean) {
        TxFailDialogFragment.newInstance().apply {
            // The dialog's listener re-sends the withdraw through the view.
            setListener { walletView.requestWithdrawNow() }
        }.showDialog(supportFragmentManager, "txFail", ruleBean)
    }

    override fun openRuleUrl(url: String?) {
        // A null url is passed through unchanged as the web_url extra.
        startActivity(Intent(this, WebActivity::class.java).putExtra("web_url", url).putExtra("web_title", "提现规则"))
    }

    override fun showAd() {
        AdLoader.create(this).run {
            configure(false, "我的钱包", "")
            // The cast throws ClassCastException unless rootView is a FrameLayout. AdLoader.show
            // also clears the container's children before adding its view, so here it replaces
            // whatever the root held.
            show(this@UserWalletActivity, walletView.rootView as FrameLayout)
        }
    }
}
