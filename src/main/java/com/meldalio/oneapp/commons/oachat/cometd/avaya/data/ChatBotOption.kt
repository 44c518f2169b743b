package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.google.gson.annotations.SerializedName

/**
 * The data class which represent the ChatbotOption
 */
data class ChatBotOption constructor(
        @SerializedName("ButtonLabel")
        val buttonLabel: String?,
        @SerializedName("SampleAnswer")
        val sampleAnswer: String?
)
