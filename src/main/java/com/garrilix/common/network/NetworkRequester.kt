package com.garrilix.common.network

/** Holds the callback of a page's pending request; the request itself is sent by its caller. */
class NetworkRequester {
    interface NetworkCallback<T> {
        fun onSuccess(data: T?, code: Int, msg: String)
        fun onError(isSuccess: Boolean, code: Int, errMsg: String)
    }

    private var callback: NetworkCallback<Any>? = null

    fun setCallback(callback: NetworkCallback<Any>) {
        this.callback = callback
    }
}
