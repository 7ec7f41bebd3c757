package com.garrilix.common.base

import androidx.fragment.app.Fragment

/**
 * A tab page: told when it becomes visible to the user (resumed and not hidden by its host) and
 * when it stops being so; the status bar is set up each time it becomes visible.
 */
abstract class BaseFragment : Fragment() {
    /** True while the page is visible to the user. */
    protected var visibleFlag = false
        private set

    override fun onResume() {
        super.onResume()
        if (!isHidden) dispatchVisible(true)
    }

    override fun onPause() {
        super.onPause()
        dispatchVisible(false)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (isResumed) dispatchVisible(!hidden)
    }

    private fun dispatchVisible(visible: Boolean) {
        if (visible == visibleFlag) return
        visibleFlag = visible
        if (visible) {
            initImmersionBar()
            onVisible()
        } else {
            onInvisible()
        }
    }

    open fun onVisible() {}

    open fun onInvisible() {}

    open fun initImmersionBar() {}
}
