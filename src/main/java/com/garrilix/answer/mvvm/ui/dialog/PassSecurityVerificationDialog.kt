package com.garrilix.answer.mvvm.ui.dialog

/** The phone check before the 1000 yuan is paid: the security check under the name the challenge home uses. */
typealias PassSecurityVerificationDialog = SecurityVerificationDialog
