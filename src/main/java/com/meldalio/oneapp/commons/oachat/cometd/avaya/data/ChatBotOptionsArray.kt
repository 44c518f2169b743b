package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

/**
 * The Data class which represent the ChatBotOptionsArray
 */
data class ChatBotOptionsArray constructor(
        @SerializedName("buttons")
        val chatBotButtons: List<ChatBotOption>?
)
