package unnamed

/**
 * A closed range of values of the [Double] type.
 * @constructor Creates a range from the specified [start] value to the specified [endInclusive] value.
 */
internal class ClosedDoubleRange(override val start: Double, override val endInclusive: Double) : ClosedFloatingPointRange<Double> {

    override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b

    override fun equals(other: Any?): Boolean {
        // All empty ranges are equal whatever their bounds: 2.0..1.0 equals 5.0..0.0, and a NaN
        // bound makes a range empty.
        return other is ClosedDoubleRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)
    }

    override fun hashCode(): Int {
        // Empty ranges share -1 so equal ranges hash alike.
        return if (isEmpty()) -1 else (31 * start.hashCode() + endInclusive.hashCode())
    }

    override fun toString(): String = "$start..$endInclusive"
}
