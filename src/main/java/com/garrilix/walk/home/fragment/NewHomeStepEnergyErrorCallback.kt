/*
 * Error handler for the energy request that ignores the failure, so nothing is shown or retried.
 */
package com.garrilix.walk.home.fragment

import com.garrilix.common.bean.RequestFailModel

internal object NewHomeStepEnergyErrorCallback : (RequestFailModel) -> Unit {
    override fun invoke(error: RequestFailModel) {
        // no-op
    }
}
