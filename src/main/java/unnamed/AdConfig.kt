package unnamed

/**
 * Holds the server's app configuration, taken from the latest home data. Its callers reach the one
 * [Settings] under several names (appConfig, config, appConfigBean, userStore, instance).
 */
object AdConfig {
    @JvmStatic
    var appConfig: Settings = Settings()

    val config: Settings get() = appConfig
    val appConfigBean: Settings get() = appConfig
    val userStore: Settings get() = appConfig
    val instance: Settings get() = appConfig

    /** The user's data (new or old user). */
    @JvmStatic
    fun getUserData(): Settings.UserData? = appConfig.userData
}
