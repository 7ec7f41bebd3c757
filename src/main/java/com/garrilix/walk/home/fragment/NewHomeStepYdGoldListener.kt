/*
 * Routes the sport gold dialog's buttons by index. Buttons 0 and 1 both post a dialog-close event
 * and leave the dialog itself alone. Button 2 closes the dialog and starts a reward video at the
 * red-twice position through the fragment. Any other index is ignored.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RewardVideoParam
import com.garrilix.common.bean.walk.YunDongEvent
import com.garrilix.common.event.YDGoldDialogCloseEvent
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment
import com.garrilix.walk.dialog.ShowYDGoldDialogFragment.ClickListener
import org.greenrobot.eventbus.EventBus
import unnamed.DebugLogger

/**
 * Routes the button clicks of the 运动 (sport) gold dialog.
 */
internal class NewHomeStepYdGoldListener(
    private val dialog: ShowYDGoldDialogFragment,
    private val fragment: NewHomeStepFragment
) : ClickListener {

    override fun onButtonClick(button: Int) {
        when (button) {
            0 -> {
                EventBus.getDefault().post(YDGoldDialogCloseEvent())
            }
            1 -> {
                EventBus.getDefault().post(YDGoldDialogCloseEvent())
            }
            2 -> {
                DebugLogger.log("打开红包1212", "")
                // The dialog is closed before the video starts, and unlike buttons 0 and 1, no
                // close event is posted here.
                dialog.closeDialog(false)
                val param = RewardVideoParam()
                // Task id and did are left empty; only the red-twice position and type 21000
                // identify this video request.
                param.setTaskId("")
                param.setDid("")
                param.setPosition(YunDongEvent.POSITION_RED_TWICE)
                param.setType(21000)
                NewHomeStepFragment.startRewardVideo(fragment, param)
            }
            else -> {
            }
        }
    }
}
