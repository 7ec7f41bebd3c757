package com.garrilix.answer.mvvm.ui.dialog.base

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred popup of the answer module that is a LifecycleOwner (resumed while shown, so LiveData can be
 * observed with it); its views are set up once in [initView].
 */
abstract class BaseCenterPopupView(context: Context) : CenterPopupView(context), LifecycleOwner {
    private val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate() {
        registry.currentState = Lifecycle.State.CREATED
        initView()
    }

    /** Once, after the popup's layout is inflated. */
    open fun initView() {}

    override fun onShow() {
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onDismiss() {
        registry.currentState = Lifecycle.State.CREATED
    }
}
