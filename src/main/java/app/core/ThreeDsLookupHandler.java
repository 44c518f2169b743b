/*
 * Forwards a completed three-D-Secure lookup, with its request and lookup result, to
 * ThreeDsPresenter.handleLookup together with the PaymentStepHost captured at construction.
 */
package app.core;

import com.braintreepayments.api.models.ThreeDSecureLookup;
import com.braintreepayments.api.models.ThreeDSecureRequest;

final class ThreeDsLookupHandler implements ThreeDsLookupCallback {

    private final PaymentStepHost view;

    public ThreeDsLookupHandler(PaymentStepHost view) {
        this.view = view;
    }

    @Override
    public final void onLookupComplete(ThreeDSecureRequest request, ThreeDSecureLookup lookup) {
        ThreeDsPresenter.handleLookup(view, request, lookup);
    }
}
