/*
 * Callback contract for an ad's show, close and error events.
 */
package unnamed

interface AdCallback {
    fun onAdClose()
    fun onAdShow()
    fun onAdError()
}
