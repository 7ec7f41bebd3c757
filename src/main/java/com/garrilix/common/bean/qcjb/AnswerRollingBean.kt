package com.garrilix.common.bean.qcjb

/** The rolling list of the limited activity dialog: recent winners. */
class AnswerRollingBean {
    class Result {
        var broadcastList: List<Item>? = null
    }

    class Item {
        var name: String? = null
        var msg: String? = null
    }
}
