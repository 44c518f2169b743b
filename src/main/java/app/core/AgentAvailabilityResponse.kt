/*
 * Gson model holding the chat_available JSON value as a nullable string.
 */
package app.core

import com.google.gson.annotations.SerializedName

data class AgentAvailabilityResponse(
    @SerializedName("chat_available")
    var chat_available: String? = null
)
