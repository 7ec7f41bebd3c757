package com.garrilix.common.utils

/** Checks of typed text. */
object RegexUtils {
    /** A mainland mobile number: 11 digits starting with 1. */
    fun isMobile(text: String): Boolean = Regex("1\\d{10}").matches(text)
}
