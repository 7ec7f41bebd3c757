package com.garrilix.common.bean.qcjb

/** The idiom wallet's data: money, accounts bound, the level withdrawals and their tasks, lives and enrolment. */
class AnswerWithdrawBean {
    class Result {
        var money: String? = null
        var level_withdraw: LevelWithdraw? = null
        var bind_wx: Boolean? = null
        var bind_zfb: Boolean? = null
        var yzsm: String? = null
        var bmCgStatus: Int? = null
        var lives: Int? = null
        var video_day_num: Int? = null
        var ctivity_rules_link: String? = null

        class LevelWithdraw {
            var title: String? = null
            var desc: String? = null
            var rule_list: MutableList<Rule_list>? = null
        }

        /** One withdrawal task: 1 to do ("去完成"), 2 ready ("去提现"), 3 done; its checks and ad. */
        class Rule_list {
            var withdraw_id: Int = 0
            var title: String? = null
            var desc: String? = null
            var money: Float? = null
            var withdraw_status: Int = 0
            var progress: Int = 0
            var target: Int = 0
            var jlsp_num: Int? = null
            var is_verify_phone: Int? = null
            var is_verify_captcha: Boolean? = null
            var is_big: Boolean? = null
            var captcha_id: String? = null
            var verify_mode: String? = null
        }
    }
}
