package com.garrilix.walk.sleep.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.MutableLiveData

/** Tells each minute's tick, and any change of the clock or time zone, through [timeChanged]. */
class TimeChangeReceiver : BroadcastReceiver() {

    /** The time (ms) of the last tick or change. */
    val timeChanged = MutableLiveData<Long>()

    override fun onReceive(context: Context?, intent: Intent?) {
        timeChanged.value = System.currentTimeMillis()
    }

    fun register(context: Context) {
        val filter = IntentFilter().apply {
            addAction(Intent.ACTION_TIME_TICK)
            addAction(Intent.ACTION_TIME_CHANGED)
            addAction(Intent.ACTION_TIMEZONE_CHANGED)
        }
        context.registerReceiver(this, filter)
    }

    fun unregister(context: Context) {
        context.unregisterReceiver(this)
    }
}
