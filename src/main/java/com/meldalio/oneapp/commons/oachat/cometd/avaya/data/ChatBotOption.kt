package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import app.core.ate

/**
 * The data class which represent the ChatbotOption
 */
data class ChatBotOption constructor(
        @ate(ˏ = "ButtonLabel")
        val buttonLabel: String?,
        @ate(ˏ = "SampleAnswer")
        val sampleAnswer: String?
)
