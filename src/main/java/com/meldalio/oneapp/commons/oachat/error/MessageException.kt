package com.meldalio.oneapp.commons.oachat.error

/** A chat message could not be read; code 1: no message, 3: no data. */
class MessageException(private val code: Int, cause: Throwable? = null) : Exception("Message error $code", cause) {
    fun code(): Int = code
}
