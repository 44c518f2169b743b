package com.meldalio.oneapp.commons.oachat.cometd

import com.meldalio.oneapp.commons.oachat.platform.ResponseMethod
import org.cometd.bayeux.Message

/** Receives what the CometD connection gets: channel messages and meta acknowledgements. */
interface ICometDMessage {
    fun onCometDMessage(method: ResponseMethod, message: Message?, additionalData: Pair<String, Any?>? = null)
}
