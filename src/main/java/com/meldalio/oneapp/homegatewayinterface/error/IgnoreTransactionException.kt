package com.meldalio.oneapp.homegatewayinterface.error

/** Follows a job's real error on its stream, so that listeners can tell the job has ended. */
class IgnoreTransactionException : RuntimeException()
