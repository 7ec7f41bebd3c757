/*
 * Relays an ad network's interstitial callbacks to up to two listeners. Each get or getInstance
 * call builds a new presenter, so listeners set on one instance never reach another. The
 * three-argument show replaces the AdListener and then shows. Show and close reach both listeners,
 * while a failure reaches only the AdListener and its message is dropped.
 */
package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.content.Context
import com.garrilix.ad.network.AdNetwork
import unnamed.AdListener
import unnamed.InterstitialAdListener

/**
 * Shows interstitial ads from the ad network, one presenter per activity. The listener set last
 * hears the next ad's show, close and failure.
 */
class AdPresenter private constructor(private val context: Context?) {

    companion object {
        @JvmStatic
        fun get(context: Context?): AdPresenter = AdPresenter(context)

        @JvmStatic
        fun getInstance(context: Context?): AdPresenter = get(context)
    }

    private var listener: AdListener? = null
    private var interstitialListener: InterstitialAdListener? = null

    fun setListener(listener: AdListener) {
        this.listener = listener
    }

    fun setAdListener(listener: InterstitialAdListener) {
        this.interstitialListener = listener
    }

    fun show(activity: Activity?, codeId: Int, listener: AdListener) {
        this.listener = listener
        show(activity, codeId)
    }

    fun show(activity: Activity?, codeId: Int) {
        // The callbacks read the listener fields when they fire, not when show is called.
        AdNetwork.show(activity, codeId, object : AdNetwork.Listener {
            override fun onShow() {
                listener?.onAdShow()
                interstitialListener?.onAdShow()
            }

            override fun onClose() {
                listener?.onAdClose()
                interstitialListener?.onAdClose()
            }

            override fun onFail(msg: String) {
                listener?.onAdFail()
            }
        })
    }

    fun showAd(activity: Activity?, codeId: Int) = show(activity, codeId)
}
