package com.garrilix.common.bean

/** The server's meditation list: each item's cover, picture, title and track. */
class ToolMeditationBean {
    var yy_list: List<MeditationItem>? = null

    class MeditationItem {
        var level: String? = null
        var mb3: String? = null
        var mb3_img1: String? = null
        var mb3_img2: String? = null
    }
}
