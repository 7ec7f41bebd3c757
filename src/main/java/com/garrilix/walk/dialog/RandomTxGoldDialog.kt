package com.garrilix.walk.dialog

import android.app.Activity
import com.garrilix.jxjb.ui.dialog.SimplePopup

/** The random withdraw amount is unlocked. */
class RandomTxGoldDialog(activity: Activity, onConfirm: () -> Unit) :
    SimplePopup(activity, "恭喜解锁随机提现金额", "快去提现吧", "去提现", "", { onConfirm() })
