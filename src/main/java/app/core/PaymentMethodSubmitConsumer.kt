/*
 * An Rx consumer that ignores the emitted item and submits the stored request wrapper through the
 * presenter each time it fires.
 */
package app.core

import com.braintreepayments.api.models.PaymentMethodNonce
import com.meldalio.oneapp.payment.data.entity.PaymentMethodRequestWrapper
import io.reactivex.functions.Consumer

internal class PaymentMethodSubmitConsumer(private val wrapper: PaymentMethodRequestWrapper, private val presenter: PaymentPresenter, private val nonce: PaymentMethodNonce) : Consumer<Any> {

    override fun accept(t: Any) {
        presenter.submitPaymentMethod(wrapper)
    }
}
