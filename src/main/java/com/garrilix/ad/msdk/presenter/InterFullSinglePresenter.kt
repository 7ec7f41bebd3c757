package com.garrilix.ad.msdk.presenter

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.garrilix.common.event.WatchVideoEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback

/**
 * Interstitial ads. The ad network is a stand-in: the ad is recorded, shown and closed at once, not
 * paid; its close posts WatchVideoEvent with the ad's position.
 */
class InterFullSinglePresenter private constructor(private val activity: Activity?) {

    companion object {
        /** The positions of the interstitials shown, in order. */
        @JvmField
        val shown = mutableListOf<Int>()

        @JvmStatic
        fun getInstance(activity: Activity?) = InterFullSinglePresenter(activity)
    }

    fun show(posId: Int, callback: AdCallback, activity: Activity?) {
        Handler(Looper.getMainLooper()).post {
            shown.add(posId)
            callback.onAdShow()
            callback.onAdClose()
            EventBus.getDefault().post(WatchVideoEvent(posId))
        }
    }
}
