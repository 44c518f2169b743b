package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The kind of one structured content item. */
enum class StructuredContentType {
    QUICK_REPLY
}
