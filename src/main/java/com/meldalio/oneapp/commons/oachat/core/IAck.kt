package com.meldalio.oneapp.commons.oachat.core

/** A CometD acknowledgement: whether it succeeded, and the operation and payload it answers. */
interface IAck {
    val status: Boolean
    val payload: Any?
    val operation: String?
}
