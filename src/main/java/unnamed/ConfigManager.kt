package unnamed

/** The server's app configuration, as AdConfig holds it. */
object ConfigManager {
    val config: Settings get() = AdConfig.appConfig
}
