package com.garrilix.answer.mvvm.ui.dialog

/** The bind prompt under the name the challenge home, the withdraw page and the step home import. */
typealias PayBindDialog = com.common.withdraw.dialog.PayBindDialog
