package com.garrilix.walk.dialog

import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.RequestCallback

/**
 * The sport (运动) red packet of the step ring: "开" asks the server to open it (its gold is credited),
 * unless the check says it is already open; then the home data is refreshed.
 */
class NewYunDongRedDialogFragment : SimpleDialogFragment() {
    /** Whether the packet is already opened. */
    fun interface RedPacketCheck {
        fun isOpened(): Boolean
    }

    companion object {
        @JvmStatic
        fun newInstance() = NewYunDongRedDialogFragment()
    }

    private var gold = ""
    private var position = 0
    private var check: RedPacketCheck? = null

    fun showDialog(manager: FragmentManager, tag: String, gold: String, position: Int, check: RedPacketCheck) {
        this.gold = gold
        this.position = position
        this.check = check
        show(manager, tag)
    }

    override fun title() = "运动红包"

    override fun message() = "${gold}金币待领取"

    override fun confirmText() = "开"

    override fun onConfirm() {
        if (check?.isOpened() == true) {
            dismissAllowingStateLoss()
            return
        }
        ApiClient().openRedPacket(gold, position, RequestCallback({
            dismissAllowingStateLoss()
            ToastHelper.show("+${it?.gold ?: 0}金币")
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        }, { ToastHelper.show(it.msg ?: "领取失败") }))
    }
}
