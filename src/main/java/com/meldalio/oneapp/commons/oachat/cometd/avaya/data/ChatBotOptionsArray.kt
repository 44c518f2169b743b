package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import app.core.ate

/**
 * The Data class which represent the ChatBotOptionsArray
 */
data class ChatBotOptionsArray constructor(
        @ate(ˏ = "buttons")
        val chatBotButtons: List<ChatBotOption>?
)
