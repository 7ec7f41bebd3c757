package unnamed

import android.content.Context

/** The app's analytics: each event goes to the server's event report. */
class AnalyticsReporter {

    companion object {
        private val shared = AnalyticsReporter()

        @JvmStatic
        fun getInstance(): AnalyticsReporter = shared

        @JvmStatic
        fun instance(): AnalyticsReporter = shared
    }

    /** [page] names where the event happened; the report carries the event only. */
    fun track(page: Any?, eventId: String) {
        EventReporter.report(eventId)
    }

    fun reportEvent(context: Context?, eventId: String) {
        EventReporter.report(eventId)
    }
}
