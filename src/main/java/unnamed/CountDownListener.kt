package unnamed

/** The end (or a tick) of a countdown dialog: the time left and the request type. */
interface CountDownListener<T> {
    fun onResult(data: T?, requestType: Int)
}
