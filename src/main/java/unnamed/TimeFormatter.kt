package unnamed

/** The result panel's life countdown text, under the name it calls: common.utils.TimeFormatter's. */
object TimeFormatter {
    @JvmStatic
    fun formatSeconds(seconds: Int): String = com.garrilix.common.utils.TimeFormatter.formatDuration(seconds.toLong())
}
