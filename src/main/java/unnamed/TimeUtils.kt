/*
 * Formats today's local date as yyyy-MM-dd and compares strings against it exactly.
 */
package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Dates as "yyyy-MM-dd". */
object TimeUtils {
    /**
     * A new formatter on each call, because SimpleDateFormat is not thread-safe.
     */
    private fun format() = SimpleDateFormat("yyyy-MM-dd", Locale.US)

    @JvmStatic
    fun today(): String = format().format(Date())

    @JvmStatic
    fun isToday(date: String): Boolean = date == today()
}
