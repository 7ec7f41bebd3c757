package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred popup of the answer module: initView runs once its layout is made. It is a LifecycleOwner,
 * resumed while shown, so LiveData can be observed with it.
 */
abstract class BaseCenterPopupView(context: Context?) : CenterPopupView(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate() {
        super.onCreate()
        registry.currentState = Lifecycle.State.CREATED
        initView()
    }

    override fun onShow() {
        super.onShow()
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDismiss() {
        super.onDismiss()
        registry.currentState = Lifecycle.State.CREATED
    }

    open fun initView() {}
}
