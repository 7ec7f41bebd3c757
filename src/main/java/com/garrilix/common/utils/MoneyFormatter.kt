package com.garrilix.common.utils

import java.math.BigDecimal
import java.math.RoundingMode

/** Number texts: rounded half up, without trailing zeros ("1.50" is "1.5", "2.00" is "2"). */
object MoneyFormatter {
    @JvmStatic
    fun formatNumTwoAuto(value: Number): String = format(value, 2)

    @JvmStatic
    fun formatNumOneAuto(value: Number): String = format(value, 1)

    private fun format(value: Number, scale: Int): String =
        BigDecimal(value.toString()).setScale(scale, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

    /** Money with two decimals: 0.3 is "0.30". */
    @JvmStatic
    fun format(value: Number): String = BigDecimal(value.toString()).setScale(2, RoundingMode.HALF_UP).toPlainString()

    /** The quiz's withdraw limit and a red packet's money: format under the result panel's names. */
    @JvmStatic
    fun formatLimit(value: Number): String = format(value)

    @JvmStatic
    fun formatMoney(value: Number): String = format(value)
}
