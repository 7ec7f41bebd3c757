package unnamed

/**
 * ResultCallback<T> is another name for Callbacks<T>, interchangeable everywhere.
 */
typealias ResultCallback<T> = Callbacks<T>
