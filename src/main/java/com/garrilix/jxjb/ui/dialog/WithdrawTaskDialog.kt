/*
 * A popup for a withdraw rule's video quota, made only through Build. Build keeps the account type
 * and button listener until build fills in the texts.
 */
package com.garrilix.jxjb.ui.dialog

import android.app.Activity
import com.lxj.xpopup.core.BasePopupView

/** The video quota of a rule: watch (1) or close (0). */
class WithdrawTaskDialog private constructor(activity: Activity, title: String, message: String, listener: (Int) -> Unit) :
    SimplePopup(activity, title, message, "去看视频", "关闭", listener) {

    class Build {
        /** 0: Alipay, 1: WeChat. */
        private var type = 0
        private var listener: (Int) -> Unit = {}

        fun setType(type: Int) {
            this.type = type
        }

        fun setListener(listener: (Int) -> Unit) {
            this.listener = listener
        }

        /**
         * For needVideo 5 and dayVideo 2, the title asks for 3 more videos; any type other than 0
         * names WeChat.
         */
        fun build(activity: Activity, money: String, dayVideo: Int, needVideo: Int): BasePopupView =
            WithdrawTaskDialog(activity, "再看${needVideo - dayVideo}个视频即可提现",
                "看满${needVideo}个视频（已看${dayVideo}个）可提现${money}元到${if (type == 0) "支付宝" else "微信"}", listener)
    }
}
