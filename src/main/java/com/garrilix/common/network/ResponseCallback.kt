/*
 * A two-outcome callback: onSuccess gets nullable data, and onError gets the Throwable.
 */
package com.garrilix.common.network

interface ResponseCallback {
    fun onSuccess(data: Any?)
    fun onError(error: Throwable)
}
