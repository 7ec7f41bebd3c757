package unnamed

/** Parses numbers that the server and the stores keep as text. */
object NumberUtils {
    /** The gold count in [text]; 0 when it is not a number. */
    @JvmStatic
    fun parseGold(text: String?): Int = text?.trim()?.toDoubleOrNull()?.toInt() ?: 0
}
