package unnamed

/** The user of this device: the id kept in the settings, given once on first use. */
class UserInfoManager private constructor() {

    val userId: String
        get() {
            var id = SettingsStore.getString(KEY_USER_ID, "")
            if (id.isEmpty()) {
                id = (10000000..99999999).random().toString()
                SettingsStore.putString(KEY_USER_ID, id)
            }
            return id
        }

    companion object {
        private const val KEY_USER_ID = "USER_ID"
        private val instance = UserInfoManager()

        @JvmStatic
        fun get(): UserInfoManager = instance
    }
}
