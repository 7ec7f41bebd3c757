package com.garrilix.jxjb.ui.dialog

import android.app.Activity

/**
 * The new-user red packet notice: "立即提现" runs [action] (with the transition ad first for user type 1),
 * closing runs [cancelAction].
 */
class NewerWithdrawNoticeDialog(
    context: Activity,
    userType: Int?,
    action: (isPullUp: Boolean) -> Unit,
    cancelAction: () -> Unit
) : SimplePopup(context, "新人红包", "恭喜获得新人现金红包，可立即提现", "立即提现", "放弃", { button ->
    if (button == 1) action(userType == 1) else cancelAction()
})
