/*
 * Holds the payment options read from the CMS JSON and serves them through the IPaymentSettings
 * getters. Each getter returns the stored object itself, so a change made through one caller is
 * seen by all others. The class also keeps a transient loading flag: parts register and
 * unregister, and each change recomputes whether any registered part is in the LOADING state. Gson
 * skips transient fields, so only the payment options come from the JSON.
 */
package app.core;

import com.google.gson.annotations.SerializedName;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

/**
 * The CMS's payment module (JSON through Gson). Missing entries take the defaults below: cards and
 * pay by link everywhere, the mobile account for top-ups, bank transfer for bills, Google Pay where
 * the device offers it, Mastercard, Maestro and Visa accepted, and the top-up limit checked.
 */
public class PaymentSettings implements IPaymentSettings {

    /**
     * Gson fills this class through its no-argument constructor, so a key absent from the JSON
     * keeps the default built here. When a key such as topup is present, Gson builds a fresh
     * Methods with its own constructor, so every flag missing inside that object is false rather
     * than this default.
     */
    @SerializedName("topup")
    protected Methods topup = new Methods().with(true, true, false, true, false, true, false, false);
    @SerializedName("billing")
    protected Methods billing = new Methods().with(true, true, false, false, false, true, true, false);
    @SerializedName("addon")
    protected Methods addon = new Methods().with(true, true, false, false, false, true, false, false);
    @SerializedName("cmdUpfront")
    protected Methods cmdUpfront = new Methods().with(true, true, false, false, false, false, false, false);
    @SerializedName("deviceWithEMI")
    protected Methods deviceWithEMI = new Methods().with(true, true, false, false, false, true, false, false);
    /**
     * Unlike Methods, CardTypes sets its defaults in field initializers, so a card type left out
     * of a present acceptedCardTypes object stays allowed.
     */
    @SerializedName("acceptedCardTypes")
    protected CardTypes acceptedCardTypes = new CardTypes();
    @SerializedName("topUpLimitEnabled")
    protected boolean topUpLimitEnabled = true;

    // service: the screen parts that load (the services list), registered while they are started
    private final transient java.util.Set<LoadableState> loadables = new java.util.concurrent.CopyOnWriteArraySet<>();
    /**
     * It is volatile, so a read from another thread sees the latest result of notifyStateChanged;
     * it is false while nothing is registered.
     */
    private transient volatile boolean loading;

    public void register(LoadableState loadable) {
        // The set ignores a part that is already registered, and recomputing right after means the
        // flag covers the new part at once.
        loadables.add(loadable);
        notifyStateChanged();
    }

    public void unregister(LoadableState loadable) {
        // Removing the only part that was still loading clears the flag here.
        loadables.remove(loadable);
        notifyStateChanged();
    }

    /** A registered part's state changed: whether any of them still loads is read again. */
    public void notifyStateChanged() {
        // The loop runs over a snapshot of the set, so parts may register or unregister meanwhile.
        // With two parts, one LOADING and one not, any ends true; an empty set gives false.
        boolean any = false;
        for (LoadableState loadable : loadables) {
            any |= loadable.getState() == LoadableState.State.LOADING;
        }
        loading = any;
    }

    /** Whether a registered part is loading. */
    public boolean isLoading() {
        return loading;
    }

    @Override
    public Methods getTopupPaymentMethods() {
        return topup;
    }

    @Override
    public Methods getBillingPaymentMethods() {
        return billing;
    }

    @Override
    public Methods getAddonPaymentMethods() {
        return addon;
    }

    @Override
    public Methods getCmdUpfrontPaymentMethods() {
        return cmdUpfront;
    }

    @Override
    public Methods getDeviceWithEMIPaymentMethods() {
        return deviceWithEMI;
    }

    @Override
    public CardTypes getAcceptedCardTypes() {
        return acceptedCardTypes;
    }

    @Override
    public boolean isTopUpLimitEnabled() {
        return topUpLimitEnabled;
    }

    public static class Methods implements IPaymentSettings.Methods {
        @SerializedName("fromBackend")
        public boolean fromBackend;
        @SerializedName("googlePay")
        public boolean googlePay;
        @SerializedName("card")
        public boolean card;
        @SerializedName("eps")
        public boolean eps;
        @SerializedName("postpaid")
        public boolean postpaid;
        @SerializedName("fixed")
        public boolean fixed;
        @SerializedName("payByLink")
        public boolean payByLink;
        @SerializedName("bankTransfer")
        public boolean bankTransfer;
        @SerializedName("barcode")
        public boolean barcode;
        @SerializedName("discountLabels")
        public boolean discountLabels;

        /**
         * Package-private builder that sets eight of the ten flags by position and returns this,
         * so it can be chained onto new Methods() in field initializers; fromBackend and
         * discountLabels are left as they are.
         */
        Methods with(boolean googlePay, boolean card, boolean eps, boolean postpaid, boolean fixed, boolean payByLink,
                boolean bankTransfer, boolean barcode) {
            this.googlePay = googlePay;
            this.card = card;
            this.eps = eps;
            this.postpaid = postpaid;
            this.fixed = fixed;
            this.payByLink = payByLink;
            this.bankTransfer = bankTransfer;
            this.barcode = barcode;
            return this;
        }

        @Override
        public boolean usePaymentMethodsFromBE() {
            return fromBackend;
        }

        @Override
        public boolean isGooglePayEnabled() {
            return googlePay;
        }

        /**
         * Braintree is reported from the card flag.
         */
        @Override
        public boolean isBraintreeEnabled() {
            return card;
        }

        @Override
        public boolean isEPSEnabled() {
            return eps;
        }

        @Override
        public boolean isPostpaidEnabled() {
            return postpaid;
        }

        @Override
        public boolean isFixedEnabled() {
            return fixed;
        }

        @Override
        public boolean isPayByLinkEnabled() {
            return payByLink;
        }

        @Override
        public boolean isBankTransferEnabled() {
            return bankTransfer;
        }

        @Override
        public boolean isBarcodeEnabled() {
            return barcode;
        }

        /**
         * Every show*DiscountLabel getter below returns the same discountLabels flag, so within
         * one flow the labels are on or off for all methods together.
         */
        @Override
        public boolean showGooglePayDiscountLabel() {
            return discountLabels;
        }

        @Override
        public boolean showBraintreeDiscountLabel() {
            return discountLabels;
        }

        @Override
        public boolean showEPSDiscountLabel() {
            return discountLabels;
        }

        @Override
        public boolean showPostpaidDiscountLabel() {
            return discountLabels;
        }

        @Override
        public boolean showFixedDiscountLabel() {
            return discountLabels;
        }

        @Override
        public boolean showPayByLinkDiscountLabel() {
            return discountLabels;
        }

        @Override
        public boolean showBankTransferDiscountLabel() {
            return discountLabels;
        }

        @Override
        public boolean showBarCodeDiscountLabel() {
            return discountLabels;
        }
    }

    public static class CardTypes implements IPaymentSettings.CardTypes {
        @SerializedName("mastercard")
        public boolean mastercard = true;
        @SerializedName("maestro")
        public boolean maestro = true;
        @SerializedName("visa")
        public boolean visa = true;

        @Override
        public boolean isMasterCardAllowed() {
            return mastercard;
        }

        @Override
        public boolean isMaestroAllowed() {
            return maestro;
        }

        @Override
        public boolean isVisaAllowed() {
            return visa;
        }
    }
}
