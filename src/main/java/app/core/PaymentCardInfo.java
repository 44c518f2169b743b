/*
 * Exposes the details of a card chosen for payment, new or saved, including billing address,
 * one-time reference, CVV nonce and issuer data.
 */
package app.core;

public interface PaymentCardInfo {
    String getId();

    String getType();

    BillingAddress getBrainTreeBillingAddress();

    String getOneTimeUseReference();

    boolean isNewCard();

    String getCvvNonce();

    String getBrand();

    boolean isSaveForFuturePayment();

    String getIssuingBank();
    
    String getCountryOfIssuance();
}
