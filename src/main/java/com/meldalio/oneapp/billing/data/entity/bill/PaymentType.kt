/*
 * Holds a serializable, nullable list of payment method details that starts as null and is exposed
 * read-only through paymentMethodsDetails.
 */
package com.meldalio.oneapp.billing.data.entity.bill

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails
import java.io.Serializable

class PaymentType : Serializable {
    private var paymentMethod: List<PaymentMethodDetails>? = null

    val paymentMethodsDetails: List<PaymentMethodDetails>?
        get() = paymentMethod
}
