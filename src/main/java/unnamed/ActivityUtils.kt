/*
 * Report whether an activity, possibly null, is neither finishing nor destroyed.
 */
package unnamed

import android.app.Activity

fun Activity.isActivityAlive(): Boolean {
    return !isFinishing && !isDestroyed
}

fun isActivityAliveOrNull(activity: Activity?): Boolean {
    return activity != null && !activity.isFinishing && !activity.isDestroyed
}
