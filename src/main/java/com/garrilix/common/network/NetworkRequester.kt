package com.garrilix.common.network

/** Holds the callback of the page's next plain request. */
class NetworkRequester {
    private var callback: ResponseCallback? = null

    fun setCallback(callback: ResponseCallback) {
        this.callback = callback
    }
}
