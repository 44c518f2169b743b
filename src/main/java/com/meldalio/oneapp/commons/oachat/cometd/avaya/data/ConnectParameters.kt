/*
 * Bundles the inputs for a chat connection: user info, a JWT, reconnect and resume flags, an
 * earlier initialize response, extra key-value pairs, and optional RxJava SingleTransformers that
 * can be composed onto the new-chat and initialize response streams.
 */
package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import io.reactivex.SingleTransformer
import com.meldalio.oneapp.commons.oachat.cometd.genesys.data.UserInfo

data class ConnectParameters(
    val userInfo: UserInfo?,
    val jwtAuth: String? = null,
    val forceReconnect: Boolean? = null,
    val shouldResume: Boolean? = null,
    val initializeResponse: InitializeResponse? = null,
    val eduValues: Map<String, String>? = null,
    val startNewChatComposer: SingleTransformer<ResponseMessage, ResponseMessage>? = null,
    val initializeComposer: SingleTransformer<InitializeResponse, InitializeResponse>? = null
)
