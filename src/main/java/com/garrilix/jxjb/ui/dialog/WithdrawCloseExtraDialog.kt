package com.garrilix.jxjb.ui.dialog

import android.app.Activity

/** Leaving the page with the random amount still locked: give it up (0) or unlock it (1). */
class WithdrawCloseExtraDialog(activity: Activity, listener: (Int) -> Unit) :
    SimplePopup(activity, "随机提现金额待解锁", "看一个视频即可解锁随机提现金额，确定放弃吗？", "去解锁", "残忍放弃", listener)
