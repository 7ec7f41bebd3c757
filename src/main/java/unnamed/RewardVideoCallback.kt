package unnamed

/** Answer of a model's load: the data and its count, or a failure with the request type. */
interface RewardVideoCallback<T> {
    fun onLoadDataSuccess(data: T?, count: Int)
    fun onLoadDataFail(msg: String, requestType: Int)
}
