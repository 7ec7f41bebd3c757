/*
 * Once registered as lifecycle callbacks in the application's onCreate, AppActivityManager keeps a
 * weak reference to the activity resumed last, so it does not keep that activity from being
 * collected. AppManager closes activities: either the given one and those below it, or all of them
 * through ActivityHelper.
 */
package com.garrilix.common.app

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** Knows the activity in front: the one resumed last. */
class AppActivityManager private constructor() : Application.ActivityLifecycleCallbacks {
    companion object {
        private val manager = AppActivityManager()

        @JvmStatic
        fun getInstance(): AppActivityManager = manager
    }

    private var current = WeakReference<Activity>(null)

    /**
     * Null before any activity resumes, and after the front activity is destroyed or collected.
     */
    fun getCurrentActivity(): Activity? = current.get()

    override fun onActivityResumed(activity: Activity) {
        current = WeakReference(activity)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Cleared only when the destroyed activity is the one held, so a background activity that
        // ends after another has resumed leaves the front one in place.
        if (current.get() === activity) current = WeakReference(null)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}

/** Leaves the app: the given activity and those under it close. */
class AppManager private constructor() {
    companion object {
        private val manager = AppManager()

        @JvmStatic
        fun getInstance(): AppManager = manager
    }

    fun exitApp(activity: Activity?) {
        activity?.finishAffinity()
    }

    /** Closes every open activity. */
    fun exitApp() = unnamed.ActivityHelper.exitApp()
}
