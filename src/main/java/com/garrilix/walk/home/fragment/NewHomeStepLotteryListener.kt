/*
 * Turns a nonzero lottery result into a withdraw step code for the fragment: 1 maps to 1008 and
 * any other nonzero value to 1010. A result of 0 dispatches nothing.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.answer.mvvm.ui.fragment.NineLotteryFragment.ResultListener

internal class NewHomeStepLotteryListener(
    private val fragment: NewHomeStepFragment
) : ResultListener {

    override fun onLotteryResult(result: Int) {
        if (result != 0) {
            val code = when (result) {
                0 -> 10140
                1 -> 1008
                else -> 1010
            }
            NewHomeStepFragment.dispatchWithdrawStep(fragment, code)
        }
    }
}
