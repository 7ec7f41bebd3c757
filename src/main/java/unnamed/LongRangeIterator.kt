package unnamed

import java.util.NoSuchElementException

/**
 * An iterator over a range of `Long` values.
 *
 * @property step the increment on each iteration step.
 * @constructor Creates a range iterator returning the specified values.
 * @param first the first value returned by the iterator.
 * @param last the last value returned by the iterator.
 * @param step the increment between subsequent values.
 */
internal class LongRangeIterator(first: Long, last: Long, private val step: Long) : LongIterator() {
    private val finalElement: Long = last
    /**
     * Empty when the step's sign disagrees with the order of the bounds.
     */
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    /**
     * An empty iterator parks on the last value, so nextLong throws at once.
     */
    private var next: Long = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun nextLong(): Long {
        val value = next
        // Stops only on exact equality, so last must be reachable from first by whole steps: 0, 6,
        // step 2 gives 0, 2, 4, 6.
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
