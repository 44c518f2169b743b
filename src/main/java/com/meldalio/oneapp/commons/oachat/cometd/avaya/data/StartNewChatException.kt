/*
 * Bundles an optional ConnectionException with optional ConnectParameters so both travel as one
 * value; it does not extend Throwable, so it is passed around rather than thrown.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.meldalio.oneapp.commons.oachat.error.ConnectionException

data class StartNewChatException(
    private val connectionException: ConnectionException?,
    private val connectParameters: ConnectParameters?
) {

    fun getConnectParameters(): ConnectParameters? {
        return connectParameters
    }

    fun getConnectionException(): ConnectionException? {
        return connectionException
    }

}
