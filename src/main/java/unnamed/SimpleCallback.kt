package unnamed

/** A callback without arguments. */
typealias SimpleCallback<R> = () -> R
