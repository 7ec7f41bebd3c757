package unnamed

/** The result of a cash-out request. */
interface CashoutCallback {
    fun onCashoutResult(code: Int, gold: String)
}
