package unnamed

/** A callback that takes one value. */
typealias StringCallback<T, R> = (T) -> R
