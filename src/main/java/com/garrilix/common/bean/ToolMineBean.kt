package com.garrilix.common.bean

/** The server's "mine" page: the user's name and avatar, the cancellation link and the entries. */
class ToolMineBean {
    var name: String? = null
    var user_img: String? = null
    var zx_url: String? = null
    var about_list_tool: List<MineItem>? = null

    class MineItem {
        var id: Int? = null
        var text: String? = null
        var img: String? = null
        var url: String? = null
        var notice: String? = null
    }
}
