package unnamed

/** An answer of the server handed to two functions: the data, or the message of a failure. */
class Callbacks<T>(private val onSuccess: (T) -> Unit, private val onError: (String) -> Unit) :
    ApiClient.ResultCallback<T> {

    /** The data only; a failure is dropped. */
    constructor(onSuccess: (T) -> Unit) : this(onSuccess, {})

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(bean: T?, status: Int, msg: String?) = onSuccess(bean as T)

    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) = onError(errMsg)
}
