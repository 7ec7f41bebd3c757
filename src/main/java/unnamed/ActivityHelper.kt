package unnamed

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.garrilix.common.app.AppActivityManager
import java.lang.ref.WeakReference

/**
 * Remembers the activity that the app last worked in. update/record and getCurrent/current are the
 * same operation under their callers' names; refresh takes the activity now in front.
 */
object ActivityHelper : Application.ActivityLifecycleCallbacks {
    private var current = WeakReference<Activity>(null)

    /** The app's open activities, oldest first (registered by AppConfig). */
    private val activities = mutableListOf<Activity>()

    /** Closes every open activity. */
    @JvmStatic
    fun exitApp() {
        activities.toList().forEach { it.finish() }
    }

    /** Closes the activities between the first (the main screen) and the one in front. */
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

    @JvmStatic
    fun update(activity: Activity?) {
        current = WeakReference(activity)
    }

    @JvmStatic
    fun record(activity: Activity?) = update(activity)

    @JvmStatic
    fun getCurrent(): Activity? = current.get()

    @JvmStatic
    fun current(): Activity? = getCurrent()

    /** refresh under the name the wallet calls. */
    @JvmStatic
    fun setup() = refresh()

    @JvmStatic
    fun refresh() = update(AppActivityManager.getInstance().getCurrentActivity())

    /** The challenge's background music (on when the setting allows it; no track is in this build). */
    @JvmStatic
    var musicPlaying = false
        private set

    @JvmStatic
    fun playMusic() {
        musicPlaying = SettingsStore.getBoolean("KEY_OPEN_ANSWER_MUSIC", true)
    }

    @JvmStatic
    fun stopMusic() {
        musicPlaying = false
    }
}
