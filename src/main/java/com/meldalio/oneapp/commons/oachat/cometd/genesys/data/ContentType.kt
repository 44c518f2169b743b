package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The kind of structured content a chat message carries. */
enum class ContentType {
    QUICK_REPLIES
}
