package com.meldalio.oneapp.paymentinterface.data

import java.io.Serializable

/**
 * The pay-by-link part of a payment method's details. No caller reads its fields yet.
 */
class PayByLinkInfo : Serializable {

    /**
     * Whether the link offers EPS
     */
    var eps: Boolean = false
}
