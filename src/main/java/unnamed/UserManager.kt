package unnamed

/** The signed-in user: the uid kept in the app's store ("" when none). */
class UserManager private constructor() {
    companion object {
        private val manager = UserManager()

        @JvmStatic
        fun getInstance(): UserManager = manager
    }

    fun readUid(): String = SettingsStore.getString("uid", "") ?: ""
}
