package unnamed

import android.app.Activity
import com.garrilix.common.app.AppActivityManager
import java.lang.ref.WeakReference

/**
 * Remembers the activity that the app last worked in. update/record and getCurrent/current are the
 * same operation under their callers' names; refresh takes the activity now in front.
 */
object ActivityHelper {
    private var current = WeakReference<Activity>(null)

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

    @JvmStatic
    fun refresh() = update(AppActivityManager.getInstance().getCurrentActivity())
}
