/*
 * When the withdraw fragment's dismiss listener finishes, a WithdrawFinishEvent is posted on the
 * default EventBus for any subscriber to handle.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.event.WithdrawFinishEvent
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.DismissListener
import org.greenrobot.eventbus.EventBus

internal class NewHomeStepWithdrawListener : DismissListener {
    override fun onFinish() {
        EventBus.getDefault().post(WithdrawFinishEvent())
    }
}

/** The name showWithdrawFragment gives this listener. */
internal typealias HomeDismissListener = NewHomeStepWithdrawListener
