package com.garrilix.common.network

/** The state of a request shown by a page: loading, answered, failed, or answered with nothing. */
enum class Status {
    LOADING,
    SUCCESS,
    ERROR,
    EMPTY
}
