/*
 * Hands a finished Braintree 3-D Secure lookup, together with its request, to ThreeDSecureHelper
 * along with the step host.
 */
package app.core

import com.braintreepayments.api.models.ThreeDSecureLookup
import com.braintreepayments.api.models.ThreeDSecureRequest

internal class ThreeDSecureLookupListener(private val host: PaymentStepHost) : ThreeDsLookupCallback {

    override fun onLookupComplete(request: ThreeDSecureRequest, lookup: ThreeDSecureLookup) {
        ThreeDSecureHelper.onLookup(host, request, lookup)
    }
}
