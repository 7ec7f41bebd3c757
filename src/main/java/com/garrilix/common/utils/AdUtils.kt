package com.garrilix.common.utils

import com.garrilix.common.app.AppConfig
import unnamed.AdConfig

/** Whether an ad place shows ads: never for a VIP user, else when the server's config opens that place's number. */
object AdUtils {
    @JvmStatic
    fun shouldShowAd(place: Int): Boolean =
        !AppConfig.isVip() && AdConfig.config.open_switches?.contains(place) == true

    /** The opened places as the config gave them, kept with the page's ad count. */
    @JvmStatic
    fun getAdCache(): String = AdConfig.config.open_switches?.joinToString(",") ?: ""
}
