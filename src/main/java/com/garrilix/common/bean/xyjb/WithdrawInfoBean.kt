package com.garrilix.common.bean.xyjb

/** The challenge home's withdraw grid and its rolling list of withdrawals. */
class WithdrawInfoBean {
    var list: List<WithdrawList>? = null
    var lb_list: List<Lb_list>? = null

    /**
     * One grid item: its money, width in grid cells ([place]), the channel rule [txfs] (1 WeChat from
     * 0.3 yuan, 2 Alipay), and its gates (phone check, reward video, captcha).
     */
    class WithdrawList {
        var withdraw_id: String? = null
        var money: String? = null
        var place: Int? = null
        var txfs: Int? = null
        var is_verify_phone: Int? = null
        var jlsp_num: Int? = null
        var is_verify_captcha: Boolean? = null
        var captcha_id: String? = null
        var verify_mode: String? = null
    }

    /** One line of the rolling list. */
    class Lb_list {
        var nickname: String? = null
        var money: String? = null
    }
}
