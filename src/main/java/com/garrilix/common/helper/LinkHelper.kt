package com.garrilix.common.helper

object LinkHelper {
    /** True when the text is no http(s) link. */
    @JvmStatic
    fun isInvalidUrl(url: String?): Boolean =
        url.isNullOrBlank() || !(url.startsWith("http://") || url.startsWith("https://"))
}
