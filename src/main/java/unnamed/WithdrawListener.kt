package unnamed

import com.garrilix.common.bean.xyjb.EnvelopeWithdrawInfoBean

/** Hears a red packet's withdrawal (WithdrawPresenter): the server's refusal, or what it paid. */
interface WithdrawListener {
    fun onError(errMsg: String)
    fun onSuccess(bean: EnvelopeWithdrawInfoBean?)
}
