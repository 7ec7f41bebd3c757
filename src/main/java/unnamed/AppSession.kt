/*
 * A single shared instance that asks AppActivityManager for the foreground activity on every read
 * and holds no activity itself.
 */
package unnamed

import android.app.Activity
import com.garrilix.common.app.AppActivityManager

/** The running session: the activity in front. */
class AppSession private constructor() {
    companion object {
        private val session = AppSession()

        @JvmStatic
        fun getInstance(): AppSession = session
    }

    val activity: Activity?
        get() = AppActivityManager.getInstance().getCurrentActivity()
}
