package unnamed

/** Lifecycle of an interstitial ad: shown, closed or failed. */
interface AdListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdFail()
}

/** Lifecycle of an interstitial ad shown by InterstitialAdPresenter. */
interface InterstitialAdListener {
    fun onAdShow()
    fun onAdClose()
    fun onAdComplete()
}
