// Stand-in for the card processor's client SDK (a payment service, not rebuilt): the client, made for
// an Activity with an authorization (the client token that the backend hands out). It reaches no
// service: it hands a call's answer to the listeners added to it.
package com.braintreepayments.api;

import android.app.Activity;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.PaymentMethodNonce;

import java.util.ArrayList;
import java.util.List;

/**
 * The library's BraintreeFragment is an Android Fragment added to the activity; this class extends
 * nothing and is never attached.
 */
public class BraintreeFragment {
    private final Activity mActivity;
    private final String mAuthorization;
    private final List<BraintreeListener> mListeners = new ArrayList<>();

    private BraintreeFragment(Activity activity, String authorization) {
        mActivity = activity;
        mAuthorization = authorization;
    }

    public static BraintreeFragment newInstance(Activity activity, String authorization) throws InvalidArgumentException {
        if (activity == null) {
            throw new IllegalArgumentException("Activity is null");
        }
        // Any non-empty string is accepted here, whereas the library parses it as a tokenization
        // key or client token and throws InvalidArgumentException if it is neither.
        if (authorization == null || authorization.isEmpty()) {
            throw new InvalidArgumentException("Authorization provided is invalid: " + authorization);
        }
        return new BraintreeFragment(activity, authorization);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    public <T extends BraintreeListener> void addListener(T listener) {
        if (!mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public <T extends BraintreeListener> void removeListener(T listener) {
        mListeners.remove(listener);
    }

    void postCallback(PaymentMethodNonce nonce) {
        for (BraintreeListener listener : new ArrayList<>(mListeners)) {
            if (listener instanceof PaymentMethodNonceCreatedListener) {
                ((PaymentMethodNonceCreatedListener) listener).onPaymentMethodNonceCreated(nonce);
            }
        }
    }

    void postCallback(Exception error) {
        for (BraintreeListener listener : new ArrayList<>(mListeners)) {
            if (listener instanceof BraintreeErrorListener) {
                ((BraintreeErrorListener) listener).onError(error);
            }
        }
    }
}
