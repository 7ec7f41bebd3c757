package unnamed

import com.garrilix.common.bean.RequestFailModel

/** An ApiClient answer handed to two lambdas: the data, or the failure. */
class RequestCallback<T>(
    private val success: (T?) -> Unit,
    private val fail: (RequestFailModel) -> Unit
) : ApiClient.ResultCallback<T> {
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        fail(RequestFailModel(errCode, errMsg))
    }

    override fun onSuccess(bean: T?, status: Int, msg: String?) {
        success(bean)
    }
}
