package com.garrilix.walk.dialog

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentManager
import com.garrilix.common.bean.walk.YunDongEvent
import org.greenrobot.eventbus.EventBus

/**
 * The zero-threshold (零门槛) red packet: "开" hands it to the home with its video (YunDongEvent), whose close
 * has the server open it. With an auto time it opens by itself after that many milliseconds.
 */
class NewLmkHongbaoDialogFragment : SimpleDialogFragment() {
    companion object {
        @JvmStatic
        fun newInstance() = NewLmkHongbaoDialogFragment()
    }

    private var gold = ""
    private var position = 0
    private var autoMillis = -1L
    private val handler = Handler(Looper.getMainLooper())
    private val autoOpen = Runnable { if (isShowing()) onConfirm() }

    fun showDialog(manager: FragmentManager, tag: String, gold: String, position: Int, autoMillis: Long) {
        this.gold = gold
        this.position = position
        this.autoMillis = autoMillis
        show(manager, tag)
        if (autoMillis > 0) handler.postDelayed(autoOpen, autoMillis)
    }

    override fun title() = "零门槛红包"

    override fun message() = "打开领取现金红包"

    override fun confirmText() = "开"

    override fun onConfirm() {
        handler.removeCallbacks(autoOpen)
        dismissAllowingStateLoss()
        EventBus.getDefault().post(YunDongEvent(position, true, gold, ""))
    }

    override fun onCancel() {
        handler.removeCallbacks(autoOpen)
        super.onCancel()
    }
}
