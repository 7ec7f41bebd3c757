package unnamed

/** Marks a step the analytics count: event [name], its [key] and [desc] (the same as ReportEvent). */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class TrackEvent(val name: String, val key: String, val desc: String)
