package com.garrilix.common.helper

import com.garrilix.common.bean.walk.NewHomeMainUserInfo

/** The home header last loaded, for the pages that need the user's figures. */
object CacheHomeDataUtil {
    private var mainUserInfo: NewHomeMainUserInfo? = null

    @JvmStatic
    fun getMainUserInfo(): NewHomeMainUserInfo? = mainUserInfo

    @JvmStatic
    fun setMainUserInfo(info: NewHomeMainUserInfo?) {
        mainUserInfo = info
    }
}
