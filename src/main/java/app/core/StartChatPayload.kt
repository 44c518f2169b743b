/*
 * Carries an auth string, an API URL, two endpoints, an InitializePayload and a chat identifier as
 * one value, and every field is nullable.
 */
package app.core

import com.meldalio.oneapp.commons.oachat.cometd.avaya.data.InitializePayload

data class StartChatPayload( val jwtAuth : String?,  val apiUrl : String?,
                             val initializeEndpoint : String?, val initializePayload : InitializePayload?,
                             val getUserEndPoint : String?, val chatIdentifier : String?)
