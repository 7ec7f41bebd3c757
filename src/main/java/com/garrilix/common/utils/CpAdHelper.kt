package com.garrilix.common.utils

import unnamed.TimeUtils

/** The interstitial ("cp") ads: whether the server's numbered switch of one is open, and the value stored when one was used (today). */
object CpAdHelper {
    @JvmStatic
    fun isEnabled(id: Int): Boolean = SwitchUtils.isOpen(id)

    @JvmStatic
    fun getValue(): String = TimeUtils.today()
}
