/*
 * Requests an envelope withdrawal and relays the outcome to a WithdrawListener. The presenter
 * itself is the ApiClient callback, so requestWithdraw passes `this`, and onError or onSuccess
 * forwards the result.
 */
package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean

class WithdrawPresenter(listener: WithdrawListener) : ApiClient.ResultCallback<EnvelopeWithdrawInfoBean> {
    private val tag = WithdrawPresenter::class.java.simpleName
    private var apiClient: ApiClient = ApiClient()
    private var listener: WithdrawListener = listener

    /**
     * Only errMsg reaches the listener, while serverError and errCode go to the debug log.
     */
    override fun onError(serverError: Boolean, errCode: Int, errMsg: String) {
        listener.onError(errMsg)
        DebugLogger.log(tag, "serverError = $serverError errCode = $errCode errMsg = $errMsg")
    }

    /**
     * The bean may be null, and it is passed to the listener unchanged.
     */
    override fun onSuccess(bean: EnvelopeWithdrawInfoBean?, status: Int, msg: String?) {
        DebugLogger.log(tag, "status = $status msg = $msg")
        listener.onSuccess(bean)
    }

    fun requestWithdraw(hongbao_id: String) {
        apiClient.withdrawEnvelope(hongbao_id, this)
    }

}
