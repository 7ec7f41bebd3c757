package unnamed

/** Distance and calories of a number of steps: a stride of 0.7 m, 0.04 kcal a step. */
object StepCalculator {
    /** Kilometres walked. */
    fun distance(steps: Int): Double = steps * 7 / 10000.0

    /** Kilocalories burnt. */
    fun calories(steps: Int): Double = steps * 4 / 100.0
}
