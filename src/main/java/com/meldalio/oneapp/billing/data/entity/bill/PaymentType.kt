package com.meldalio.oneapp.billing.data.entity.bill

import app.core.LoanCardParams
import java.io.Serializable

class PaymentType : Serializable {
    private var paymentMethod: List<LoanCardParams>? = null

    /**
     * Read-only access to paymentMethod. It returns null when paymentMethod was never assigned.
     */
    val paymentMethodsDetails: List<LoanCardParams>?
        get() = paymentMethod
}
