package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

import com.google.gson.annotations.SerializedName

/** Who a chat entry comes from: the customer (client), the agent or the chat system. */
enum class ParticipantType {
    @SerializedName("Client") CLIENT,
    @SerializedName("Agent") AGENT,
    @SerializedName("External") SYSTEM
}
