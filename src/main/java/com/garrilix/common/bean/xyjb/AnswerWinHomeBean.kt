package com.garrilix.common.bean.xyjb

/**
 * The challenge home (赢千元): the enrollment state [bmCgStatus] (1 not enrolled, 2 enrolled, 3 ended,
 * 4 passed), the lives, the progress of the running challenge, the withdraw rule after it, the bound accounts.
 */
class AnswerWinHomeBean {
    var bmCgStatus: Int? = null
    var bm_count: Int? = null
    var live: Live? = null
    var cgingInfo: CgingInfo? = null
    var drawRule: DrawRule? = null
    var bind_phone: Boolean? = null
    var bind_ali: Boolean? = null
    var bind_wx: Boolean? = null
    var ctivity_rules_link: String? = null

    class Live {
        var lives: Int? = null
    }

    /** The running challenge: levels passed, and seconds left. */
    class CgingInfo {
        var cgNum: Int? = null
        var remainingTime: Int? = null
    }

    /** After the challenge: levels or money still needed to withdraw. */
    class DrawRule {
        var num: Int? = null
        var money: String? = null
        var routine_money: String? = null
    }
}
