/*
 * After the sign-in reward ad closes, posts a watch-video event for the newer sign-in position
 * with an empty first argument. Errors and shows do nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.event.EventPositions
import com.garrilix.common.event.WatchVideoEvent
import org.greenrobot.eventbus.EventBus
import unnamed.AdCallback

internal class NewHomeStepSignInAdCallback : AdCallback {
    override fun onAdError() {
    }

    override fun onAdShow() {
    }

    override fun onAdClose() {
        EventBus.getDefault().post(WatchVideoEvent(
            "",
            EventPositions.POSITION_NEWER_SIGN_IN
        ))
    }
}
