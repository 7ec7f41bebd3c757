package com.garrilix.common.bean.qcjb

/** The signed string that starts Alipay's authorisation. */
class AlipayAuthBean {
    class Result {
        var auth_str: String? = null
    }
}
