package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * The app's open activities, oldest first (registered by AppConfig): exitApp closes them all, clearStack
 * closes those between the first (the main screen) and the one in front.
 */
object ActivityHelper : Application.ActivityLifecycleCallbacks {
    private val activities = mutableListOf<Activity>()

    @JvmStatic
    fun exitApp() {
        activities.toList().forEach { it.finish() }
    }

    @JvmStatic
    fun clearStack() {
        if (activities.size > 2) activities.subList(1, activities.size - 1).toList().forEach { it.finish() }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities.add(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
