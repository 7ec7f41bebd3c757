/*
 * Reloads home data once the target check returns, whether or not it succeeded.
 */
package com.garrilix.walk.home.fragment

internal class NewHomeStepRtaTargetCallback(
    private val fragment: NewHomeStepFragment
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        fragment.loadHomeData()
    }
}
