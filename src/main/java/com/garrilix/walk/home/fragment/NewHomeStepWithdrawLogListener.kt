/*
 * When the withdraw dialog finishes, this listener only writes an error-level log line and
 * triggers nothing else.
 */
package com.garrilix.walk.home.fragment

import android.util.Log
import com.garrilix.jxjb.withdraw.fragment.WithdrawFragment.DismissListener

internal class NewHomeStepWithdrawLogListener : DismissListener {
    override fun onFinish() {
        Log.e("jdoe", "提现弹窗消失-展示额外奖励---")
    }
}
