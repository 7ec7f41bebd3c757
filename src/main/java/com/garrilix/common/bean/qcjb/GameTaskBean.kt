package com.garrilix.common.bean.qcjb

/** The game tasks of a tab: each task's kind, reward and status (0 to do, 1 to receive, 2 received). */
class GameTaskBean {
    class Result(var taskList: List<TaskItemBean>? = null) {
        class TaskItemBean(
            var id: Int? = null,
            var type: Int? = null,
            var status: Int? = null,
            var title: String? = null,
            var red: String? = null
        )
    }
}
