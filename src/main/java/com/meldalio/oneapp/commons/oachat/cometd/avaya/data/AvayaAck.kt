package com.meldalio.oneapp.commons.oachat.cometd.avaya.data

import com.meldalio.oneapp.commons.oachat.core.IAck

/** An Avaya CometD acknowledgement: success, and the payload and operation of the request it answers. */
data class AvayaAck(override val status: Boolean, override val payload: Any?, override val operation: String?) : IAck
