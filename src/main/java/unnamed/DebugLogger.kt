/*
 * Passes each call to android.util.Log at a fixed level: log and d at debug, i and logEvent at
 * info, e at error, and v and trace at verbose.
 */
package unnamed

import android.util.Log

/**
 * The app's debug log: every level goes to logcat under the caller's tag.
 */
object DebugLogger {
    @JvmStatic
    fun log(tag: String, msg: String?) {
        // A null message becomes an empty string before it is logged.
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun d(tag: String, msg: String?) {
        Log.d(tag, msg ?: "")
    }

    @JvmStatic
    fun i(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun e(tag: String, msg: String?) {
        Log.e(tag, msg ?: "")
    }

    @JvmStatic
    fun v(tag: String, msg: String?) {
        Log.v(tag, msg ?: "")
    }

    @JvmStatic
    fun logEvent(tag: String, msg: String?) {
        Log.i(tag, msg ?: "")
    }

    @JvmStatic
    fun trace(tag: String, msg: String?) {
        Log.v(tag, msg ?: "")
    }
}
