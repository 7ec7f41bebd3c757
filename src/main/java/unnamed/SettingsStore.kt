/*
 * Typed get and put helpers over one MMKV store. The store is opened once, when the object first
 * initializes, in single-process mode and with a crypt key as the third argument. Each getter
 * returns the caller's default when the key is absent. The @JvmStatic methods let Java call them
 * without the INSTANCE reference. VoiceAspect reads KEY_TO_MAIN_ACTIVITY through getInt.
 */
package unnamed

import com.tencent.mmkv.MMKV

object SettingsStore {
    /**
     * SINGLE_PROCESS_MODE means only this process should open the store, and the same ID and key
     * must be used to read existing data.
     */
    private var kv = MMKV.mmkvWithID("MyID", MMKV.SINGLE_PROCESS_MODE, "My-Base-Key")

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        kv.encode(key, value)
    }

    /**
     * Get int value by key.
     */
    @JvmStatic
    fun getInt(key: String, defaultExpression: Int): Int {
        // A missing key yields defaultExpression, for example getInt("x", 1) returns 1 until
        // putInt("x", …) runs.
        return kv.decodeInt(key, defaultExpression)
    }

    @JvmStatic
    fun putLong(key: String, value: Long) {
        kv?.encode(key, value)
    }

    @JvmStatic
    fun putDouble(key: String, value: Double) {
        kv.encode(key, value)
    }

    /**
     * Get long value by key.
     */
    @JvmStatic
    fun getLong(key: String, defaultExpression: Long): Long {
        return kv.decodeLong(key, defaultExpression)
    }

    @JvmStatic
    fun putFloat(key: String, value: Float) {
        kv?.encode(key, value)
    }

    /**
     * Get boolean value by key.
     * Default expression is false.
     */
    @JvmStatic
    fun getBoolean(key: String, defaultExpression: Boolean = false): Boolean {
        return kv.decodeBool(key, defaultExpression)
    }

    /**
     * Get string value by key.
     */
    @JvmStatic
    fun getString(key: String, defaultExpression: String): String {
        return kv.decodeString(key, defaultExpression).toString()
    }

    @JvmStatic
    fun putString(key: String, value: String) {
        kv.encode(key, value)
    }

    /**
     * Get float value by key.
     * defaultExpression is 0 if ignore.
     */
    @JvmStatic
    fun getFloat(key: String, defaultExpression: Float = 0f): Float {
        return kv.decodeFloat(key, defaultExpression)
    }

    @JvmStatic
    fun putInt(key: String, value: Int) {
        kv?.encode(key, value)
    }

    @JvmStatic
    fun clear() {
        // This removes every key, so VoiceAspect's getInt afterwards falls back to its default of
        // 1 and stops calling exitApp.
        kv.clearAll()
    }
}
