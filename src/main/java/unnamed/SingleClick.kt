package unnamed

import android.os.SystemClock
import android.view.View

/** Marks a click handler that one tap runs once: repeated taps within a short interval are dropped. */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class SingleClick(val value: Long = 500L)

/** Sets a click listener that drops a second tap within 500 ms of the first. */
fun <T : View> T.singleClick(block: (T) -> Unit) {
    var last = 0L
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - last >= 500L) {
            last = now
            block(this)
        }
    }
}
