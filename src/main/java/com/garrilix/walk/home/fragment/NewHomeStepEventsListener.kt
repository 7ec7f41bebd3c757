/*
 * Reacts to home step events for one reward video parameter. A reward request is forwarded to the
 * fragment with the parameter's position, but only when that position is a step gold, step red
 * packet, newer sign-in, double gold or double red packet position. Received gold is ignored.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.GoldBean
import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.event.EventPositions
import unnamed.HomeStepEvents

internal class NewHomeStepEventsListener(
    private val param: RewardVideoParam,
    private val fragment: NewHomeStepFragment
) : HomeStepEvents {

    override fun onGoldReceived(goldBean: GoldBean?, whereFrom: String?) {
        // no-op
    }

    override fun onRewardRequest(whereFrom: String?) {
        val position = param.getPosition()
        // Any other position is dropped, and whereFrom plays no part in the decision.
        if (position == EventPositions.POSITION_STEP_GOLD || position == EventPositions.POSITION_STEP_RED_PACKET ||
            position == EventPositions.POSITION_NEWER_SIGN_IN || position == EventPositions.POSITION_DOUBLE_GOLD ||
            position == EventPositions.POSITION_DOUBLE_RED_PACKET
        ) {
            NewHomeStepFragment.handleRewardRequest(fragment, param.getPosition())
        }
    }
}
