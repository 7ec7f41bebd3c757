package com.garrilix.answer.mvvm.ui.dialog.base

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.garrilix.ad.msdk.presenter.AdLoader
import com.garrilix.common.app.AppActivityManager
import com.garrilix.common.bean.qcjb.BottomADParam
import com.lxj.xpopup.core.CenterPopupView

/**
 * A centred popup of the answer module that is a LifecycleOwner (resumed while shown, so LiveData can be
 * observed with it), with a banner at its bottom. Given no activity, it opens over the one in front.
 */
abstract class BaseCenterPopup(_activity: Activity?) :
    CenterPopupView(_activity ?: AppActivityManager.getInstance().getCurrentActivity()), LifecycleOwner {
    /** The activity given, or with none the one in front. */
    private val _activity: Activity? = context as? Activity

    private val registry = LifecycleRegistry(this)

    /** The popup's own layout. */
    val contentView: View get() = popupImplView

    override fun getLifecycle(): Lifecycle = registry

    override fun onCreate() {
        registry.currentState = Lifecycle.State.CREATED
    }

    override fun onShow() {
        registry.currentState = Lifecycle.State.RESUMED
        onPopupContentLayout()
    }

    override fun onDismiss() {
        registry.currentState = Lifecycle.State.DESTROYED
    }

    /** After the content is laid out: its size may be set here. */
    protected open fun onPopupContentLayout() {}

    fun showBottomAd(container: FrameLayout, param: BottomADParam) {
        val loader = AdLoader.create(_activity)
        loader.load(param.isDialog, param.module_type, param.did)
        loader.show(_activity, container)
    }
}
