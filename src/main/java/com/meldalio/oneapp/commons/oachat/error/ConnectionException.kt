package com.meldalio.oneapp.commons.oachat.error

/** The CometD connection failed; code 5: building the client or starting the handshake. */
class ConnectionException(private val code: Int, cause: Throwable? = null) : Exception("Connection error $code", cause) {
    fun code(): Int = code
}
