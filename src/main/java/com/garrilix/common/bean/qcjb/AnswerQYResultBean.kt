package com.garrilix.common.bean.qcjb

/** The result of a challenge: status 2 passed, 5 failed; the tries left and the money won. */
class AnswerQYResultBean {
    class Result {
        var bm_cg_status: Int? = null
        var bm_surplus_count: Int? = null
        var cg_num: Int? = null
        var money: String? = null
    }
}
