package com.garrilix.jxjb.ui.dialog

/** The withdraw tip under the name the withdraw page imports. */
typealias WithdrawTipDialog = com.common.withdraw.dialog.WithdrawTipDialog
