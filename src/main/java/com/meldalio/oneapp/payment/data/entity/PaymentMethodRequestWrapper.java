/*
 * Bundles a PaymentMethodRequest with the choice to store the method and, optionally, card info
 * from tokenization. Both constructors copy the store flag into the request so the wrapper and the
 * request agree, and set3DsNonce also writes through to the request. Card getters read the card
 * info and give null, or false, when none was passed.
 */
package com.meldalio.oneapp.payment.data.entity;

import com.meldalio.oneapp.payment.api.request.PaymentMethodRequest;

import app.core.BillingAddress;
import app.core.PaymentCardInfo;

public class PaymentMethodRequestWrapper {

    protected boolean mStorePaymentMethod;
    /**
     * Transient keeps the card info out of Java serialization and Gson output, so only the flag
     * and the request are serialized.
     */
    protected transient PaymentCardInfo mTokenizedCardResult;
    protected PaymentMethodRequest mPaymentMethodRequest;

    public PaymentMethodRequestWrapper(final boolean storePaymentMethod,
                                       final PaymentMethodRequest paymentMethodRequest) {
        this.mStorePaymentMethod = storePaymentMethod;
        this.mPaymentMethodRequest = paymentMethodRequest;
        // The request must be non-null, because it is written to straight away.
        this.mPaymentMethodRequest.setStorePaymentMethod(storePaymentMethod);
    }

    public PaymentMethodRequestWrapper(final boolean storePaymentMethod,
                                       final PaymentMethodRequest paymentMethodRequest,
                                       final PaymentCardInfo tokenizedCardResult) {
        this.mStorePaymentMethod = storePaymentMethod;
        this.mPaymentMethodRequest = paymentMethodRequest;
        this.mTokenizedCardResult = tokenizedCardResult;
        this.mPaymentMethodRequest.setStorePaymentMethod(storePaymentMethod);
    }

    public boolean isStorePaymentMethod() {
        return mStorePaymentMethod;
    }

    public PaymentMethodRequest getPaymentMethodRequest() {
        return mPaymentMethodRequest;
    }

    public String getBrand() {
        return mTokenizedCardResult != null ? mTokenizedCardResult.getBrand() : null;
    }

    public String getType() {
        return mTokenizedCardResult != null ? mTokenizedCardResult.getType() : null;
    }

    public String getIssuingBank() {
        return mTokenizedCardResult != null ? mTokenizedCardResult.getIssuingBank() : null;
    }

    public String getCountryOfIssuance() {
        return mTokenizedCardResult != null ? mTokenizedCardResult.getCountryOfIssuance() : null;
    }

    public String getId() {
        return mTokenizedCardResult != null ? mTokenizedCardResult.getId() : null;
    }

    /**
     * Built from a primitive boolean expression, so this never returns null: it gives false when
     * no card info is present.
     */
    public Boolean isNewCard() {
        return mTokenizedCardResult != null && mTokenizedCardResult.isNewCard();
    }

    /**
     * Unlike the getters above, there is no null check here, so this method and getBillingAddress
     * need the three-argument constructor with non-null card info.
     */
    public String getNonce() {
        return mTokenizedCardResult.getOneTimeUseReference();
    }

    public BillingAddress getBillingAddress() {
        return mTokenizedCardResult.getBrainTreeBillingAddress();
    }

    public void set3DsNonce(final String threeDsNonce) {
        this.mPaymentMethodRequest.set3DsNonce(threeDsNonce);
    }
}
