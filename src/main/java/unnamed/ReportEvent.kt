package unnamed

/** Marks a step the analytics count: event [name], its [key] and [desc]. */
@Target(AnnotationTarget.FUNCTION, AnnotationTarget.EXPRESSION)
@Retention(AnnotationRetention.SOURCE)
annotation class ReportEvent(val key: String, val desc: String, val name: String)
