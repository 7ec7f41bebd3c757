/*
 * Sends named events with up to four string parameters to the server through one ApiClient,
 * created lazily and reused by every call. Results are ignored: both callbacks are empty, so a
 * report is fire-and-forget. release hands the client's cleanup to ApiClient.
 */
package unnamed

import com.garrilix.common.bean.BaseRequestModel

object EventReporter {
    private var apiClient: ApiClient? = null

    @JvmStatic
    fun report(event_id: String, param1: String? = "", param2: String? = "", param3: String? = "", param4: String? = "") {
        // The first report creates the client, and later calls reuse it.
        if (apiClient == null) {
            apiClient = ApiClient()
        }
        apiClient?.report(event_id, param1, param2, param3, param4, object : ApiClient.ResultCallback<BaseRequestModel> {
            // Errors and successes are dropped, so callers never learn the outcome.
            override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {}
            override fun onSuccess(bean: BaseRequestModel?, status: Int, msg: String?) {}
        })
    }

    /** A cash-out event, reported as any other. */
    @JvmStatic
    fun reportCashout(event_id: String, param1: String?) = report(event_id, param1)

    @JvmStatic
    fun release() {
        apiClient?.release()
    }
}
