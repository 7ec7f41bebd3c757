package unnamed

import com.garrilix.common.bean.tx.WechatBean

/** Results of binding a WeChat or Alipay account for withdrawals. */
interface HomeStepListener {
    fun onWechatBound(bean: WechatBean?)
    fun onWechatBindFailed(errMsg: String)
    fun onAlipayBindSuccess()
    fun onAlipayBindFailed(msg: String?)
}
