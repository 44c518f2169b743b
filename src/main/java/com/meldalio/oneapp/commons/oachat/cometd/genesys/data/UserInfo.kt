package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The chat user as the chat server is told of them; every field may be unknown. */
data class UserInfo(
    val id: String? = null,
    val username: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val email: String? = null,
    val idType: String? = null,
    val emailAddress: String? = null,
    val phoneNumber: String? = null
)
