/*
 * A FrameLayout that watches vertical drags over its first child and draws nothing itself.
 * onInterceptTouchEvent claims the gesture once a downward move passes the touch slop, provided
 * refresh is enabled, none is running and the child can't scroll up. onTouchEvent then measures
 * the drag on release; past the threshold it sets isRefreshing and calls the listener. Callers end
 * a refresh with setRefreshing(false).
 */
package com.garrilix.common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout

/**
 * Pull to refresh: pulling its content down by more than [PULL_DISTANCE_DP] while the content is at
 * its top starts a refresh, which lasts until isRefreshing is set back to false.
 */
class PullRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    fun interface OnRefreshListener {
        fun onRefresh()
    }

    companion object {
        const val PULL_DISTANCE_DP = 64
    }

    private var listener: OnRefreshListener? = null
    private var downY = 0f
    private var pulling = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * Renames the generated JVM setter so that it doesn't clash with the explicit setRefreshing
     * below.
     */
    @set:JvmName("updateRefreshing")
    var isRefreshing = false

    fun setRefreshing(refreshing: Boolean) {
        isRefreshing = refreshing
    }

    private var refreshEnabled = true

    /** Whether a pull starts a refresh. */
    fun setEnabledRefresh(enabled: Boolean) {
        refreshEnabled = enabled
    }

    fun setOnRefreshListener(listener: OnRefreshListener) {
        this.listener = listener
    }

    /**
     * With no child there is nothing to scroll, so the content counts as being at the top.
     * canScrollVertically(-1) is false once the child can't scroll further up.
     */
    private fun contentAtTop(): Boolean = childCount == 0 || !getChildAt(0).canScrollVertically(-1)

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                // Each new gesture starts unclaimed.
                pulling = false
            }
            MotionEvent.ACTION_MOVE -> if (refreshEnabled && !isRefreshing && contentAtTop() && ev.y - downY > touchSlop) pulling = true
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent instead of the
        // child.
        return pulling
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.actionMasked) {
            // Reached when no child consumed the down event, so the drag is measured from here.
            MotionEvent.ACTION_DOWN -> downY = event.y
            MotionEvent.ACTION_UP -> {
                val pulled = event.y - downY
                pulling = false
                // For example, 64 dp at density 3 is 192 px: releasing 200 px below downY starts a
                // refresh, while releasing at 150 px does not.
                if (!isRefreshing && pulled > PULL_DISTANCE_DP * resources.displayMetrics.density) {
                    // Set before calling the listener, so further pulls are ignored until the
                    // caller clears it.
                    isRefreshing = true
                    listener?.onRefresh()
                }
            }
            MotionEvent.ACTION_CANCEL -> pulling = false
        }
        // Claims every event it gets, so the release of the drag is delivered here.
        return true
    }
}
