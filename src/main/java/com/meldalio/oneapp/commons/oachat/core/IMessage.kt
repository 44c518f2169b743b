package com.meldalio.oneapp.commons.oachat.core

import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod

/** Receives a chat's messages, acknowledgements and message errors. */
interface IMessage {
    fun onMessageReceived(method: ResponseMethod, message: Any?)
    fun onAck(method: ResponseMethod, ack: IAck)
    fun onMessageError(error: Throwable)
}
