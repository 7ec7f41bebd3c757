package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView

/** A centred popup of the answer module: initView runs once its layout is made. */
abstract class BaseCenterPopupView(activity: Activity?) : CenterPopupView(activity) {

    override fun onCreate() {
        super.onCreate()
        initView()
    }

    open fun initView() {}
}
