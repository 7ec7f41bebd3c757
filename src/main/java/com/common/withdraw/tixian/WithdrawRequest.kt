package com.common.withdraw.tixian

/** The withdraw that BaseWithdrawDialogFragment's steps carry: the same as WithdrawInfoBean. */
typealias WithdrawRequest = WithdrawInfoBean
