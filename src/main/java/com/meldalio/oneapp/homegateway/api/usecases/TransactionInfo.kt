package com.meldalio.oneapp.homegateway.api.usecases

/** The backend's id of a running cloud job (its X-TRANSACTION-ID). */
data class TransactionInfo(val transactionId: String?)
