package com.meldalio.oneapp.homegatewayinterface.error

/** A cloud job whose polling budget ran out before the backend gave its result. */
class TransactionExhaustedException : RuntimeException("The transaction did not finish in time")
