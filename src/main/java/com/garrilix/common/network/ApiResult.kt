package com.garrilix.common.network

/** A request's state for a page: its status, the data it has, and the message and hint of a failure. */
class ApiResult<T>(val status: Status, val data: T?, val message: String?, val desc: String?) {

    fun status(): Status = status

    fun data(): T? = data

    companion object {
        @JvmStatic
        fun <T> loading(data: T?): ApiResult<T> = ApiResult(Status.LOADING, data, null, null)

        @JvmStatic
        fun <T> success(data: T): ApiResult<T> = ApiResult(Status.SUCCESS, data, null, null)

        @JvmStatic
        fun <T> error(msg: String, data: T?, desc: String): ApiResult<T> = ApiResult(Status.ERROR, data, msg, desc)
    }
}
