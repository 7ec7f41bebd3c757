package com.garrilix.common.utils

import unnamed.AdConfig

/** The server's numbered switches: open when the app config lists the number. */
object SwitchUtils {
    @JvmStatic
    fun isOpen(id: Int): Boolean = AdConfig.appConfig.open_switches?.contains(id) == true
}

/** The server's named switches: on when the app config lists the name. */
class SwitchConfig private constructor() {
    companion object {
        @JvmStatic
        val instance = SwitchConfig()
    }

    fun isSwitchOn(name: String): Boolean = AdConfig.appConfig.on_switches?.contains(name) == true
}

/** The ad kind of each named ad position of the app config ("reward" or "interstitial"). */
object AdPositionHelper {
    @JvmStatic
    fun hasPosition(name: String): Boolean = AdConfig.appConfig.ad_positions?.containsKey(name) == true

    @JvmStatic
    fun isRewardVideo(name: String): Boolean = AdConfig.appConfig.ad_positions?.get(name) == "reward"

    @JvmStatic
    fun isInterstitial(name: String): Boolean = AdConfig.appConfig.ad_positions?.get(name) == "interstitial"
}
