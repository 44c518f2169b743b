package app.core

import com.meldalio.oneapp.paymentinterface.data.PaymentMethodDetails

/**
 * A row of the default payment method screen: its method, its place in the list and whether it
 * is the chosen one.
 */
class PaymentMethodItemModel(var position: Int, var paymentMethod: PaymentMethodDetails?) {
    var selected: Boolean = false
}
