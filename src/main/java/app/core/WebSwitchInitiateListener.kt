/*
 * Records analytics when a local-payment web switch starts. It sends the redirect target as a
 * tracked event and a page name built from the session name.
 */
package app.core

import com.meldalio.oneapp.core.data.entity.Money

internal class WebSwitchInitiateListener(private val money: Money?, private val billingAddress: BillingAddress, private val host: PaymentStepHost) : ResultConsumer {

    override fun accept(result: Any) {
        // The cast throws ClassCastException for any result that is not a LocalPaymentResult.
        result as LocalPaymentResult
        host.track(13596, result.redirectTarget)
        // A null session name falls back to "unknown", so session "checkout" gives
        // "checkout.local-payment.webswitch.initiate.succeeded".
        host.trackPage("${SessionInfo.sessionName ?: "unknown"}.local-payment.webswitch.initiate.succeeded")
    }
}
