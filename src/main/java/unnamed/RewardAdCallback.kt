package unnamed

/** Passes the close of a reward video ad to its request's listener. */
class RewardAdCallback(private val request: RewardAdRequestBuilder) {
    fun onAdClose() {
        request.listener?.invoke()
    }
}
