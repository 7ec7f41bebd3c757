package com.garrilix.common.bean.qcjb

/** A received task reward: the money credited. */
class TaskRewardBean {
    class Result(var red: String? = null)
}
