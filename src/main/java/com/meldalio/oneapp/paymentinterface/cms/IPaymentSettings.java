package com.meldalio.oneapp.paymentinterface.cms;

/**
 * The payment settings of the CMS: which payment methods each product category offers, and the
 * card brands that are accepted.
 */
public interface IPaymentSettings {

    Methods getTopupPaymentMethods();

    Methods getBillingPaymentMethods();

    Methods getAddonPaymentMethods();

    Methods getCmdUpfrontPaymentMethods();

    Methods getDeviceWithEMIPaymentMethods();

    CardTypes getAcceptedCardTypes();

    /**
     * Whether top-up payment methods are checked against their top-up limit.
     */
    boolean isTopUpLimitEnabled();

    interface Methods {
        /** Take the category's methods from the backend instead of these flags. */
        boolean usePaymentMethodsFromBE();

        boolean isGooglePayEnabled();

        boolean isBraintreeEnabled();

        boolean isEPSEnabled();

        boolean isPostpaidEnabled();

        boolean isFixedEnabled();

        boolean isPayByLinkEnabled();

        boolean isBankTransferEnabled();

        boolean isBarcodeEnabled();

        boolean showGooglePayDiscountLabel();

        boolean showBraintreeDiscountLabel();

        boolean showEPSDiscountLabel();

        boolean showPostpaidDiscountLabel();

        boolean showFixedDiscountLabel();

        boolean showPayByLinkDiscountLabel();

        boolean showBankTransferDiscountLabel();

        boolean showBarCodeDiscountLabel();
    }

    interface CardTypes {
        boolean isMasterCardAllowed();

        boolean isMaestroAllowed();

        boolean isVisaAllowed();
    }
}
