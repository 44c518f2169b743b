package com.meldalio.oneapp.commons.oachat.cometd.genesys.data

/** The result of a chat file transfer: whether it succeeded, and why not. */
abstract class FileRes(open val status: Boolean?, open val throwable: Throwable?)
