package unnamed

/** The answering screen, as its result panel (AnswerDoneView) drives it. */
interface AnswerCallback {
    /** Reloads the panel's counters (lives, red packets, withdraw limit). */
    fun loadNext()

    /** Shows the red packets to open. */
    fun showRedDialog()

    /** Leaves the panel for the next question. */
    fun nextQuestion()

    fun setNextEnabled(enabled: Boolean)
}
