/*
 * A history detail that also carries payment-provider data, adding only a wallet ID lookup.
 * Everything else, including the contact display behaviour, comes from TopUpHistoryItemDetails.
 */
package com.meldalio.oneapp.topupinterface.data.entity.history.repeat;

import com.meldalio.oneapp.topupinterface.data.entity.history.details.TopUpHistoryItemDetails;

public class TopUpRepeatDetails extends TopUpHistoryItemDetails {

    private PaymentProviderDetails paymentProviderDetails;

    /**
     * Reads through paymentProviderDetails with no null check, so that nested object must be
     * present before this is called.
     */
    public String getWalletId() {
        return paymentProviderDetails.getWalletId();
    }

    @Override
    public boolean hideContactBookInformation() {
        return false;
    }

    class PaymentProviderDetails {

        private String walletId;

        /**
         * Private, so only the enclosing class or reflective creation can build an instance.
         */
        private PaymentProviderDetails() {}

        public String getWalletId() {
            return walletId;
        }
    }
}
