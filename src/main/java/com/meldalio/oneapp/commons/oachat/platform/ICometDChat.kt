package com.meldalio.oneapp.commons.oachat.platform

/** The CometD connection of a chat: connect and subscribe, publish, disconnect. */
interface ICometDChat {
    fun initiate(forceReconnect: Boolean?)
    fun subscribe()
    fun disconnect(abort: Boolean? = false)
    fun publish(data: Any?, operation: String, payload: Any? = null)
    /** 1 for long polling, 2 for WebSocket, 0 when no transport is set. */
    fun bayeuxTransport(): Int
    fun isCometDConnected(): Boolean
}
