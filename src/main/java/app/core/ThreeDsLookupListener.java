/*
 * Callback for a Braintree 3-D Secure lookup. It passes the request and the lookup result,
 * together with the PaymentStepHost captured at construction, to ThreeDsHelper.onLookupComplete.
 */
package app.core;

import com.braintreepayments.api.models.ThreeDSecureLookup;
import com.braintreepayments.api.models.ThreeDSecureRequest;

final class ThreeDsLookupListener implements ThreeDsLookupCallback {
    private final PaymentStepHost host;

    public ThreeDsLookupListener(PaymentStepHost activityHost2) {
        this.host = activityHost2;
    }

    @Override
    public final void onLookup(ThreeDSecureRequest threeDSecureRequest, ThreeDSecureLookup threeDSecureLookup) {
        ThreeDsHelper.onLookupComplete(this.host, threeDSecureRequest, threeDSecureLookup);
    }
}
