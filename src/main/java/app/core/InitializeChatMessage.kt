/*
 * Pairs an initialize response with a user response, either of which may be absent.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializeResponse
import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.ResponseMessage

data class InitializeChatMessage(var initializeResponse: InitializeResponse? = null,
    var getUserResponse: ResponseMessage? = null)
