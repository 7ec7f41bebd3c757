package com.garrilix.common.bean.qcjb

/** The rank lists by level and by money, and the user's own place in each. */
class RankBean {
    class Result(
        var level_user_rank: RankItemBean? = null,
        var user_gold_rank: RankItemBean? = null,
        var level_list: List<RankItemBean>? = null,
        var gold_list: List<RankItemBean>? = null
    ) {
        class RankItemBean(var pic: String? = null, var uname: String? = null, var guan: String? = null, var gold: String? = null)
    }
}
