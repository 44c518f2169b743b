package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

import com.meldalio.oneapp.commons.oachat.core.IAck

/** A Genesys CometD acknowledgement: success, and the payload and operation of the request it answers. */
data class GenesysAck(override val status: Boolean, override val payload: Any?, override val operation: String?) : IAck
