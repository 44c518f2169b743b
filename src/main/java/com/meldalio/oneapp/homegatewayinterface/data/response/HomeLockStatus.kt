package com.meldalio.oneapp.homegatewayinterface.data.response

/** Whether a cloud job holds the home, and that job's transaction id. */
data class HomeLockStatus(val locked: Boolean = false, val transactionId: String? = null)
