/*
 * Starts a reward video for newer sign-in by building a parameter with the sign-in position and
 * type 20010 and handing it to the fragment.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventPositions

internal class NewHomeStepSignInCallback(
    private val fragment: NewHomeStepFragment
) : () -> Unit {
    override fun invoke() {
        val param = RewardVideoParam()
        param.setPosition(EventPositions.POSITION_NEWER_SIGN_IN)
        param.setType(20010)
        NewHomeStepFragment.startRewardVideo(fragment, param)
    }
}
