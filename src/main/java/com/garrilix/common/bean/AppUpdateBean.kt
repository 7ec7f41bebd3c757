package com.garrilix.common.bean

/** The server's answer to the update check: whether a newer version is out, and where to get it. */
class AppUpdateBean {
    var has_update: Boolean = false
    var version_name: String? = null
    var url: String? = null
}
