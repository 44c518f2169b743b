package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** One structured content item of a chat message, e.g. a quick-reply button: its label and the text it sends. */
data class StructureContent(
    val source: String?,
    val id: String?,
    val label: String?,
    val messageToBot: String?,
    val type: StructuredContentType?
)
