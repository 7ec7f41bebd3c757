package unnamed

import java.math.BigDecimal
import java.math.RoundingMode

object BmiFormatter {
    /** The BMI to one decimal, rounded half up ("20.76" is "20.8"). */
    @JvmStatic
    fun format(bmi: Float): String = BigDecimal(bmi.toString()).setScale(1, RoundingMode.HALF_UP).toPlainString()
}
