/*
 * Shows interstitials through one shared presenter: getInstance and create both ignore the
 * activity and return the same object. The two-argument showAd passes no listener, so nothing
 * hears that ad. The callback version forwards show and failure, and on close it posts a
 * WithdrawEvent after the callback runs.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import com.garrilix.ad.network.AdNetwork
import com.garrilix.common.event.WithdrawEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback

/** Shows full-screen interstitial ads from the ad network. */
class InterFullSinglePresenter private constructor() {

    companion object {
        private val presenter = InterFullSinglePresenter()

        @JvmStatic
        fun getInstance(activity: Activity): InterFullSinglePresenter = presenter

        @JvmStatic
        fun create(activity: Activity): InterFullSinglePresenter = presenter
    }

    fun showAd(codeId: Int, activity: Activity) {
        // With a null listener, no callback runs and no WithdrawEvent is posted for this ad.
        AdNetwork.show(activity, codeId, null)
    }

    fun showAd(codeId: Int, callback: AdCallback, activity: Activity) {
        AdNetwork.show(activity, codeId, object : AdNetwork.Listener {
            override fun onShow() = callback.onAdShow()
            override fun onClose() {
                callback.onAdClose()
                // Whoever waits at this position (the quiz's revive) goes on, as after a reward video.
                EventBus.getDefault().post(WithdrawEvent(codeId))
            }
            override fun onFail(msg: String) = callback.onAdError()
        })
    }

    fun show(codeId: Int, callback: AdCallback, activity: Activity) = showAd(codeId, callback, activity)
}
