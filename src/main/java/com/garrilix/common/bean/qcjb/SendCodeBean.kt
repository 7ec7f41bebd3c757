package com.garrilix.common.bean.qcjb

/** An SMS code sent: the phone it went to. */
class SendCodeBean {
    class Result(var phone: String? = null)
}
