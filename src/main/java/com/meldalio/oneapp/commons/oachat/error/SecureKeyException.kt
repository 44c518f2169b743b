package com.meldalio.oneapp.commons.oachat.error

/** The chat's secure key could not be had. */
class SecureKeyException(message: String? = null, cause: Throwable? = null) : Exception(message, cause)
