/*
 * On a successful free-energy claim, dismisses the fragment's popup if there is one and shows a
 * success toast. It then re-runs rule-click handling with the fragment's home task item; the
 * result itself is never read.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.qcjb.TakeLivesBean
import com.garrilix.common.helper.ToastHelper

internal class NewHomeStepEnergyCallback(
    private val fragment: NewHomeStepFragment
) : (TakeLivesBean.Result?) -> Unit {
    override fun invoke(result: TakeLivesBean.Result?) {
        NewHomeStepFragment.getPopupView(fragment)?.dismiss()
        ToastHelper.show("免费领能量成功！")
        fragment.handleRuleClick(NewHomeStepFragment.getHomeTaskItem(fragment))
    }
}
