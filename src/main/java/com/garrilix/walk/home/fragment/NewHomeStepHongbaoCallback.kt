/*
 * Callback for an integer response that does nothing with the value.
 */
package com.garrilix.walk.home.fragment

internal object NewHomeStepHongbaoCallback : (Int) -> Unit {
    override fun invoke(response: Int) {
        // no-op
    }
}
