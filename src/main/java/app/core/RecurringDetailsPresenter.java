/*
 * Shows one top-up's details. It starts the interactor on create. When a TopUpContact arrives, it
 * fills the view with the payment method, date, sums, validity text, repeat flag and contact.
 * Payment details come as JSON strings, and Gson parses them into a class chosen by the method
 * type. The last contact is kept in topUp, which onRepeatTopUp reads, so a top-up must load before
 * repeat is used. Other methods pass calls on to the view, or build the details stream composer
 * with a refresh callback.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.paymentinterface.cms.IPaymentSettings;

import java.util.AbstractMap;
import java.util.HashMap;

import org.joda.time.DateTime;

public final class RecurringDetailsPresenter
        extends BasePresenter<TopUpDetailsContract.View, TopUpDetailsContract.Router, TopUpDetailsContract.Interactor>
        implements TopUpDetailsContract.Presenter {

    /**
     * Last contact passed to onTopUpLoaded; null until then, and onRepeatTopUp dereferences it
     * without a check.
     */
    protected TopUpContact topUp;
    protected LanguageService resourceProvider;
    protected DateFormatUtil dateFormatter;
    protected AnalyticsTracker analytics;
    protected IPaymentSettings paymentSettings;

    public RecurringDetailsPresenter(TopUpDetailsContract.View pView, TopUpDetailsContract.Interactor pInteractor,
                                     TopUpDetailsContract.Router pRouter, LanguageService resourceMgr,
                                     DateFormatUtil dateFormatter, AnalyticsTracker pAnalytics, IPaymentSettings paymentSettings) {
        super(pView, pRouter, pInteractor);
        this.resourceProvider = resourceMgr;
        this.dateFormatter = dateFormatter;
        this.analytics = pAnalytics;
        this.paymentSettings = paymentSettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Starts the interactor only after the base onCreate has run.
        mInteractor.init();
    }

    @Override
    public String getRecurringId() {
        return mView.getRecurringId();
    }

    @Override
    public boolean isTopUpHistoryDeletionEnabled() {
        return paymentSettings.isEnabledTopUpHistoryDeletion();
    }

    @Override
    public void onRetry() {

        mView.hideRetry();
    }

    @Override
    public void onTopUpLoaded(TopUpContact topUpContact) {
        // Details stay hidden while the view is refilled and are shown again just after the
        // transaction data is set.
        mView.hideDetails();
        topUp = topUpContact;
        final String from = topUpContact.getTargetLabel();
        final String phoneNumber = topUpContact.getTargetPhoneNumber();

        mView.showTopUp(topUpContact);

        // Payment display by method type: a null method shows unknown; card types need a details
        // string; account types need details that parse to non-null; pay-by-link needs no details;
        // any other type leaves the payment area alone.
        if (topUpContact.getPaymentMethod() == null) {
            mView.showUnknownPayment();
        } else if ((topUpContact.getPaymentMethod().getType() == PaymentMethodType.BANK_CARD || topUpContact.getPaymentMethod().getType() == PaymentMethodType.TOKENIZED_CARD)) {
            if (topUpContact.getPaymentMethod().getDetails() == null) {
                mView.showUnknownPayment();
            } else {

                // The details string holds JSON that Gson maps onto BankCardDetails.
                BankCardDetails bankCard = new Gson().fromJson(
                        topUpContact.getPaymentMethod().getDetails(),
                        BankCardDetails.class);

                CardBrand cardBrand = BrandResolver.fromName(bankCard.getBrand() == null ? null : bankCard.getBrand().name());
                String digits = bankCard.getLastFourDigits();
                // Example: digits "1234" with a brand that resolves to UNKNOWN gives
                // payment_card_brand_digits filled with the localized "other" label and "1234". A
                // known brand uses its toString(). Null or empty digits use
                // payment_card_no_digits.
                CharSequence digitsString = digits == null || digits.isEmpty()
                        ? resourceProvider.getString(LocalizationKeys.Strings.payment_card_no_digits)
                        : resourceProvider.getString(LocalizationKeys.Strings.payment_card_brand_digits,
                        BrandResolver.fromName(bankCard.getBrand() == null ? null : bankCard.getBrand().name()) == CardBrand.UNKNOWN
                                ? resourceProvider.getString(LocalizationKeys.Strings.payment_card_brand_other).toString()
                                : bankCard.getBrand().toString(),
                        bankCard.getLastFourDigits()
                );

                // Expiry text only when a date is present; the date pattern comes from the
                // formatter's own languageService and is then wrapped in payment_card_expiration.
                CharSequence expDate = bankCard.getExpirationDate() == null ? null : resourceProvider.getString(
                        LocalizationKeys.Strings.payment_card_expiration,
                        dateFormatter.format(dateFormatter.languageService.getString(LocalizationKeys.Strings.payment_card_expiration_format), bankCard.getExpirationDate()));

                mView.showBankCard(cardBrand, digitsString, expDate);
            }
        } else if (topUpContact.getPaymentMethod().getType() == PaymentMethodType.MOBILE_ACCOUNT || topUpContact.getPaymentMethod().getType() == PaymentMethodType.FIXED_ACCOUNT) {
            // Details are not null-checked before parsing here; Gson returns null for a null
            // string, and the check below then shows the unknown payment.
            AccountDetails accountDetails = new Gson().fromJson(
                    topUpContact.getPaymentMethod().getDetails(),
                    AccountDetails.class);
            if (accountDetails == null) {
                mView.showUnknownPayment();
            } else {
            // The label depends on the type: fixed account or mobile account.
            mView.showAccount(
                    topUpContact.getPaymentMethod().getType() == PaymentMethodType.FIXED_ACCOUNT ? resourceProvider.getString(LocalizationKeys.Strings.payment_fixed_account)
                            : resourceProvider.getString(LocalizationKeys.Strings.payment_mobile_account),
                    accountDetails.getName(),
                    accountDetails.getDescription());
            }
        } else if (topUpContact.getPaymentMethod().getType() == PaymentMethodType.PAY_BY_LINK) {
            mView.showPayByLink();
        } else if (topUpContact.getPaymentMethod().getType() == PaymentMethodType.DIGITAL_WALLET) {
            // Digital wallets reuse the mobile-account label, along with the service name from the
            // parsed ServiceInfo.
            ServiceInfo serviceInfo = new Gson().fromJson(topUpContact.getPaymentMethod().getDetails(), ServiceInfo.class);
            mView.showDigitalWallet(resourceProvider.getString(LocalizationKeys.Strings.payment_mobile_account), serviceInfo.getService());
        }


        // The raw top-up date is wrapped in a Joda DateTime and formatted with the localized
        // topup_date_format pattern.
        CharSequence date = dateFormatter.format(resourceProvider.getString(LocalizationKeys.Strings.topup_date_format),
                new DateTime(topUpContact.getTopupDate()));

        String txId = topUpContact.getTransactionId();

        // The paid amount is formatted only when present and valid; otherwise the view gets null
        // for the sum.
        String sum = topUpContact.getPaid() != null && topUpContact.getPaid().isValid() ? PriceFormatter.format(topUpContact.getPaid().getValue(), topUpContact.getPaid().getUnit()).toString() : null;
        CharSequence validity = getValidityInfo(topUpContact);
        String topupValue = getTopupValue(topUpContact);

        mView.showTransaction(date, txId, sum, topupValue, validity);

        mView.showDetails();


        // Repeat is enabled only when the contact is repeatable and the payment settings do not
        // disable top-up payment methods.
        boolean repeatable = topUpContact.isRepeatable() && !paymentSettings.getTopupPaymentMethods().isTopUpPaymentMethodDisabled();
        mView.setRepeatEnabled(repeatable);

        mView.hideLoading();
        mView.showContact(topUpContact);
    }

    /**
     * Returns null when the validity, its duration or the duration's type is missing. Otherwise it
     * fills topup_validity with a pluralized period and the valid-until date. Example: unit DAY
     * and period 30 become {days=30}, formatted through validity_days, followed by the date in
     * validity_date_format.
     */
    private CharSequence getValidityInfo(TopUpContact topUpContact) {
        if (topUpContact.getValidity() == null || topUpContact.getValidity().getDuration() == null || topUpContact.getValidity().getDuration().getType() == null) {
            return null;
        }

        // the time unit decides both the plural resource and the name of its placeholder
        AbstractMap<String, Object> unitArgs = new HashMap<>();
        String unitKey;
        int unitResource;
        switch (topUpContact.getValidity().getType()) {
            case SEC:
                unitResource = LocalizationKeys.Strings.validity_seconds;
                unitKey = "seconds";
                break;
            case MIN:
                unitResource = LocalizationKeys.Strings.validity_minutes;
                unitKey = "minutes";
                break;
            case HOUR:
                unitResource = LocalizationKeys.Strings.validity_hours;
                unitKey = "hours";
                break;
            case DAY:
                unitResource = LocalizationKeys.Strings.validity_days;
                unitKey = "days";
                break;
            case WEEK:
                unitResource = LocalizationKeys.Strings.validity_weeks;
                unitKey = "weeks";
                break;
            case MONTH:
                unitResource = LocalizationKeys.Strings.validity_months;
                unitKey = "months";
                break;
            case YEAR:
                unitResource = LocalizationKeys.Strings.validity_years;
                unitKey = "years";
                break;
            // Any other unit puts the period under an empty key and uses resource id 0.
            default:
                unitKey = "";
                unitResource = 0;
                break;
        }
        unitArgs.put(unitKey, topUpContact.getValidity().getTimePeriod());

        return resourceProvider.getString(LocalizationKeys.Strings.topup_validity,
                resourceProvider.getFormattedString(unitResource, unitArgs).toString(),
                dateFormatter.format(resourceProvider.getString(LocalizationKeys.Strings.validity_date_format), topUpContact.getValidity().getValidUntil()));
    }

    /**
     * Formats the received amount the same way as the paid sum, or returns null when it is absent
     * or invalid.
     */
    private String getTopupValue(TopUpContact topUpContact) {
        String value;
        if (topUpContact.getReceived() != null && topUpContact.getReceived().isValid()) {
            value = PriceFormatter.format(topUpContact.getReceived().getValue(), topUpContact.getReceived().getUnit()).toString();
        } else {
            value = null;
        }
        return value;
    }

    @Override
    public void hideProgress() {
        mView.hideProgress();
    }

    @Override
    public void showMessage(String pMessage) {
        mView.showMessage(pMessage);
    }

    @Override
    public boolean isViewActive() {
        return mView.isActive();
    }

    @Override
    public StreamComposer<StreamData<TopUpContact>> createDetailsStream() {
        // The factory is initialized before each create call. The composer gets a
        // PresenterRefreshRunnable that calls mInteractor.refresh, the io scheduler and a
        // NavigationAction named Action.CloseHost.
        NetworkErrorComposerFactory.init();
        return NetworkErrorComposerFactory.create(
                mView.getViewContext(),
                new PresenterRefreshRunnable(this),
                Schedulers.io(),
                new NavigationAction("Action.CloseHost"));
    }

    @Override
    public void onRepeatTopUp() {

        // Opens the repeat screen before tracking; if no top-up has loaded yet, topUp is null and
        // this throws.
        mRouter.openRepeatTopUp(topUp.getId());

        PaymentMethodType paymentMethodType = topUp.getPaymentMethod() != null
                ? topUp.getPaymentMethod().getType()
                : null;

        AnalyticsTracker aTracker = analytics;
        AnalyticsEvent event = AnalyticsEvent.create();
        // The analytics label is the method type mapped to an AnalyticsPaymentMethod, or unknown
        // when there is no method; price is the paid value, or null.
        String paymentMethod = paymentMethodType == null ? AnalyticsPaymentMethod.unknown.name() : paymentMethodType.mapToAnalyticsPaymentMethod().name();
        event.params.put("label", paymentMethod);
        Double value = topUp.getPaid() != null ? topUp.getPaid().getValue() : null;
        event.params.put("price", value);
        aTracker.track("repeat_top_up", event);
    }

    @Override
    public void onError(Throwable t) {
        // Logs the error first, then closes the view only if it is still active.
        Logger.error(t);

        if (mView.isActive()) {
            mView.finish();
        }
    }

    @Override
    public void onPullToRefresh() {
        // Reloads using the recurring id read from the view at the time of the pull.
        mInteractor.loadDetails(mView.getRecurringId());
    }
}
