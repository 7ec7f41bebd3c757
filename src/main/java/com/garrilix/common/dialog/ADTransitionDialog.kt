package com.garrilix.common.dialog

import android.app.Activity
import com.garrilix.ad.network.AdNetwork

/**
 * The short ad shown before a reward step (with an optional text of what follows): once the ad closes,
 * or cannot be shown, the step goes on.
 */
object ADTransitionDialog {
    private const val TRANSITION_AD = 1100

    @JvmStatic
    fun show(activity: Activity?, onCloseADCallBack: () -> Unit) = show(activity, null, onCloseADCallBack)

    @JvmStatic
    fun show(activity: Activity?, text: String?, onCloseADCallBack: () -> Unit) {
        AdNetwork.show(activity, TRANSITION_AD, object : AdNetwork.Listener {
            override fun onShow() {}
            override fun onClose() = onCloseADCallBack()
            override fun onFail(msg: String) = onCloseADCallBack()
        })
    }
}
