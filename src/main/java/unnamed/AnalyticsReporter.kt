package unnamed

import android.util.Log

/**
 * The app's page and event analytics. No analytics service is reachable here, so each event is
 * written to the log under the tag "Analytics", with its page or context and its attributes.
 */
class AnalyticsReporter private constructor() {

    companion object {
        private const val TAG = "Analytics"
        private val reporter = AnalyticsReporter()

        @JvmStatic
        fun getInstance(): AnalyticsReporter = reporter

        @JvmStatic
        fun get(): AnalyticsReporter = reporter

        @JvmStatic
        fun instance(): AnalyticsReporter = reporter

        /** An event with one attribute: [key] = [value]. */
        @JvmStatic
        fun report(page: Any?, eventId: String, key: String, value: String) {
            Log.i(TAG, "$eventId $key=$value ($page)")
        }

        @JvmStatic
        fun reportEvent(page: Any?, eventId: String, key: String, value: String) = report(page, eventId, key, value)

        @JvmStatic
        fun onEventValue(page: Any?, eventId: String, key: String, value: String) = report(page, eventId, key, value)

        @JvmStatic
        fun onEvent(page: Any?, eventId: String, key: String, value: String) = report(page, eventId, key, value)

        @JvmStatic
        fun onEventWithParam(page: Any?, eventId: String, key: String, value: String) = report(page, eventId, key, value)

        @JvmStatic
        fun trackWithTitle(page: Any?, eventId: String, key: String, value: String) = report(page, eventId, key, value)
    }

    /** An event without attributes. */
    fun onEvent(page: Any?, eventId: String) {
        Log.i(TAG, "$eventId ($page)")
    }

    fun report(page: Any?, eventId: String) = onEvent(page, eventId)

    fun reportEvent(page: Any?, eventId: String) = onEvent(page, eventId)

    fun track(page: Any?, eventId: String) = onEvent(page, eventId)

    fun onPageStart(page: Any?, pageName: String) {
        Log.i(TAG, "page start $pageName")
    }

    fun onPageEnd(page: Any?, pageName: String) {
        Log.i(TAG, "page end $pageName")
    }
}
