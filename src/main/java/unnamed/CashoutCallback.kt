package unnamed

/** The result of a cash-out request. */
interface CashoutCallback {
    fun onCashoutResult(code: Int, gold: String) {}

    /** The Alipay account was bound for withdrawals, or could not be. */
    fun onBindZfbSuccess() {}

    fun onBindZfbFailed(errorMsg: String) {}

    /** The challenge home reloads after a cash-out elsewhere. */
    fun onCashoutRefresh() {}
}
