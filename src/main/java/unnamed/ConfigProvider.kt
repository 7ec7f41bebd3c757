/*
 * Supplies a Settings object, or null when it returns none.
 */
package unnamed

interface ConfigProvider {
    fun getConfig(): Settings?
}
