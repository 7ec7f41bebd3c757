package com.garrilix.walk.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

/**
 * A floating icon over the home page (the floating red packet, the thousand-yuan pass): shown while
 * started, gone once stopped.
 */
class FloatingWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageView(context, attrs) {

    private var activity: Activity? = null
    private var floatVisibility = View.GONE

    fun init() {
        visibility = View.GONE
    }

    fun attachActivity(activity: Activity) {
        this.activity = activity
    }

    /** The visibility it takes while stopped. */
    fun setFloatVisibility(visibility: Int) {
        floatVisibility = visibility
    }

    fun start() {
        visibility = View.VISIBLE
    }

    fun stop() {
        visibility = floatVisibility
    }
}
