package unnamed

import android.os.Handler
import android.os.Looper

/**
 * Runs work on the main thread. HandlerUtils and ThreadHelper are the same thing under the names
 * their callers use.
 */
object MainThreadUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(block: () -> Unit, delayMillis: Long) {
        handler.postDelayed(block, delayMillis)
    }
}

object HandlerUtils {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun postDelayed(task: Runnable, delayMillis: Long) {
        handler.postDelayed(task, delayMillis)
    }
}

object ThreadHelper {
    @JvmStatic
    fun runDelayed(block: () -> Unit, delayMillis: Long) = MainThreadUtils.postDelayed(block, delayMillis)
}

/** A task for [HandlerUtils.postDelayed]. */
abstract class DelayedTask : Runnable
