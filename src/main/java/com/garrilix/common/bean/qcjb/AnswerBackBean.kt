package com.garrilix.common.bean.qcjb

/** The exit-retention dialog's content: its kind p (0-5) and texts. */
class AnswerBackBean {
    class Outres(var p: Int = 0, var tip_obj: TipObj = TipObj())

    class TipObj(var title_msg: String? = null, var title_msg_sub: String? = null)
}
