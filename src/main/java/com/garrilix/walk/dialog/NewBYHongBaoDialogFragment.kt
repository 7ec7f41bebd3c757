/*
 * Shows a red packet from the data given in setData and opens it through the server on the confirm
 * button. On success it records the credited gold, toasts it, dismisses and refreshes the home; a
 * failure only toasts and leaves the dialog open. However the dialog closes, onDismiss posts the
 * close event carrying the opened gold.
 */
package com.garrilix.walk.dialog

import android.content.DialogInterface
import com.garrilix.common.bean.walk.BaiYuanListBean
import com.garrilix.common.bean.walk.RefreshHomeEvent
import com.garrilix.common.helper.ToastHelper
import org.greenrobot.eventbus.EventBus
import unnamed.ApiClient
import unnamed.CloseDialogFragmentEvent
import unnamed.RequestCallback

/**
 * The "百元" red packet: its title and money; "开" asks the server to open it. Closing posts
 * CloseDialogFragmentEvent with this dialog's [tag], which restarts the home flow.
 */
class NewBYHongBaoDialogFragment : SimpleDialogFragment() {
    companion object {
        const val tag = "NewBYHongBaoDialogFragment"

        @JvmStatic
        fun tag() = tag

        @JvmStatic
        fun newInstance() = NewBYHongBaoDialogFragment()
    }

    private var gold = ""
    private var position = 0
    private var data: BaiYuanListBean? = null
    private var opened: String? = null

    val isDialogShowing: Boolean get() = isShowing()

    fun setData(gold: String, position: Int, data: BaiYuanListBean) {
        this.gold = gold
        this.position = position
        this.data = data
    }

    override fun title() = data?.title ?: "百元红包"

    override fun message() = "最高${data?.money ?: ""}元"

    override fun confirmText() = "开"

    override fun onConfirm() {
        ApiClient().openRedPacket(gold, position, RequestCallback({
            // Stays null until an open succeeds, so a dialog closed without opening posts a null
            // result.
            opened = it?.gold?.toString()
            ToastHelper.show("+${it?.gold ?: 0}金币")
            dismissAllowingStateLoss()
            EventBus.getDefault().post(RefreshHomeEvent(true, RefreshHomeEvent.POSITION_HOME_MAIN))
        }, { ToastHelper.show(it.msg ?: "领取失败") }))
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Posted after the superclass dismiss on every dismissal, including the one from a
        // successful open, which has already set opened by then.
        EventBus.getDefault().post(CloseDialogFragmentEvent(Companion.tag, opened))
    }
}
