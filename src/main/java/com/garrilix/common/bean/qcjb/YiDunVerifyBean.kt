package com.garrilix.common.bean.qcjb

/** The server's check of a captcha: passed or not. */
class YiDunVerifyBean {
    class Result(var result: Boolean? = null)
}
