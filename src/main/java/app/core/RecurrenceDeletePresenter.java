/*
 * Presenter for a recurring top-up's details screen. onCreate runs the base setup and starts the
 * interactor. showData turns a TopUpHistoryContact into view calls for the payment method,
 * amounts, validity, recurring period and transaction id. The remaining callbacks forward to
 * single view or interactor methods, build network-error composers, or log errors and track
 * delete_recurrence events. State is the inherited mView, mInteractor and mRouter plus three
 * injected helpers.
 */
package app.core;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.meldalio.oneapp.core.data.entity.BankCardDetails;
import com.meldalio.oneapp.core.data.entity.PaymentMethodType;
import com.meldalio.oneapp.coreinterface.data.StreamData;

import java.util.AbstractMap;
import java.util.HashMap;

import org.joda.time.DateTime;

import app.core.neh;
import app.core.opr;

public final class RecurrenceDeletePresenter extends BasePresenter<RecurringDetailsContract.View2, RecurringDetailsContract.Router, RecurringDetailsContract.Interactor2> implements RecurringDetailsContract.Presenter2 {

    /**
     * Resolves string keys, with or without format arguments, for every label built in showData.
     */
    protected LanguageService languageService;
    /**
     * Formats the last top-up date, the card expiry and the validity end date, each with a pattern
     * looked up by string key.
     */
    protected DateFormatUtil dateFormatter;
    /**
     * Receives delete_recurrence events from showContent and showLoadError.
     */
    protected AnalyticsTracker analyticsUtil;

    /**
     * Constructs the presenter with given view, interactor and router
     *
     * @param view
     *         View interface
     * @param router
     *         Router for this presenter
     * @param interactor
     *         Interactor for this presenter
     */
    public RecurrenceDeletePresenter(RecurringDetailsContract.View2 view, RecurringDetailsContract.Interactor2 interactor, RecurringDetailsContract.Router router,
            LanguageService languageService, DateFormatUtil dateFormatUtil, AnalyticsTracker analyticsUtil) {
        super(view, router, interactor);
        this.languageService = languageService;
        this.dateFormatter = dateFormatUtil;
        this.analyticsUtil = analyticsUtil;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The base onCreate runs first, and only then is the interactor's init called.
        mInteractor.init();
    }

    @Override
    public String getTopUpId() {
        // The id is read from the view each time; the presenter does not keep it.
        return mView.getRecurringId();
    }

    @Override
    public void showProgress() {
        // Its only effect is to hide the details on the view.
        mView.hideDetails();
    }

    @Override
    public void showData(TopUpHistoryContact rc) {
        // showRetry and showTopUp are called before any payment section is filled in.
        mView.showRetry();
        mView.showTopUp(rc);

        // A null method shows an unknown payment. Bank and tokenized cards need a non-null details
        // string, which is parsed into BankCardDetails. Mobile and fixed accounts parse
        // AccountDetails. Any other type adds no payment section.
        PaymentMethod3 paymentMethod = rc.getPaymentMethod();
        if (paymentMethod == null) {
            mView.showUnknownPayment();
        } else if (rc.getPaymentMethod().getType() == PaymentMethodType.BANK_CARD
                || rc.getPaymentMethod().getType() == PaymentMethodType.TOKENIZED_CARD) {
            if (rc.getPaymentMethod().getDetails() == null) {
                mView.showUnknownPayment();
            } else {
                // Details are a JSON string parsed with a new Gson. With no last four digits the
                // label is the noCardNumber text. Otherwise cardLabel is filled with the brand
                // name, or the unknownBrand text when BrandResolver returns UNKNOWN, plus the
                // digits, e.g. "1234". The expiry line is null when no expiration date is present;
                // otherwise it is expiryLabel around the date formatted with the expiryPattern
                // string.
                BankCardDetails details = new Gson().fromJson(rc.getPaymentMethod().getDetails(), BankCardDetails.class);
                BankCardDetails.Brand brand = details.getBrand();
                CardBrand brandType = BrandResolver.resolve(brand == null ? null : brand.name());
                mView.showBankCard(brandType,
                        TextUtils.isEmpty(details.getLastFourDigits())
                                ? languageService.getString(Strings.Keys.noCardNumber) :
                                languageService.getString(Strings.Keys.cardLabel,
                                        BrandResolver.resolve(details.getBrand() == null ? null : details.getBrand().name()) == CardBrand.UNKNOWN
                                                ? languageService.getString(Strings.Keys.unknownBrand).toString() : details.getBrand().toString(),
                                        details.getLastFourDigits()),
                        details.getExpirationDate() == null ? null :
                                languageService.getString(Strings.Keys.expiryLabel,
                                        dateFormatter.format(dateFormatter.languageService.getString(Strings.Keys.expiryPattern),
                                                details.getExpirationDate())));
            }
        } else if (rc.getPaymentMethod().getType() == PaymentMethodType.MOBILE_ACCOUNT || rc.getPaymentMethod().getType() == PaymentMethodType.FIXED_ACCOUNT) {
            // Gson returns null for null or empty JSON, which shows an unknown payment.
            // FIXED_ACCOUNT gets the fixed label, and MOBILE_ACCOUNT gets the mobile label.
            AccountDetails details = new Gson().fromJson(rc.getPaymentMethod().getDetails(), AccountDetails.class);
            if (details == null) {
                mView.showUnknownPayment();
            } else {
                mView.showAccount(rc.getPaymentMethod().getType() == PaymentMethodType.FIXED_ACCOUNT ?
                                languageService.getString(Strings.Keys.fixedAccountLabel) :
                                languageService.getString(Strings.Keys.mobileAccountLabel),
                        details.getName(), details.getDescription());
            }
        }

        // Each of the four summary strings is null when its source is missing, or for prices when
        // the value is not valid; all four go to showPaymentDetails together.
        CharSequence lastTopUpDateString =
                rc.getLastTopupDate() == null ?
                        null : dateFormatter.format(languageService.getString(Strings.Keys.lastTopUpLabel), new DateTime(rc.getLastTopupDate()));

        String paidString = rc.getPaid() == null || !rc.getPaid().isValid() ?
                null :
                PriceFormatter.format(rc.getPaid().getValue(), rc.getPaid().getUnit()).toString();

        String amountString = rc.getReceived() == null || !rc.getReceived().isValid() ?
                null :
                PriceFormatter.format(rc.getReceived().getValue(), rc.getReceived().getUnit()).toString();

        TopUpValidity validity = rc.getValidity();
        CharSequence validityString;
        // Validity text needs a type and a validUntil date; without either it stays null.
        if (validity == null || validity.getType() == null || validity.getValidUntil() == null) {
            validityString = null;
        } else {
            int unitRes;
            String unitName;
            // Each type picks a unit string key and an argument name. For example, DAY with period
            // 3 puts days→3 into the map, formats daysUnit with it, and then validityLabel joins
            // that text with validUntil formatted by the validUntilLabel pattern. Unlisted types
            // fall back to key 0 and an empty name.
            switch (validity.getType()) {
                case SEC:
                    unitRes = Strings.Keys.secondsUnit;
                    unitName = "seconds";
                    break;
                case MIN:
                    unitRes = Strings.Keys.minutesUnit;
                    unitName = "minutes";
                    break;
                case HOUR:
                    unitRes = Strings.Keys.hoursUnit;
                    unitName = "hours";
                    break;
                case DAY:
                    unitRes = Strings.Keys.daysUnit;
                    unitName = "days";
                    break;
                case WEEK:
                    unitRes = Strings.Keys.weeksUnit;
                    unitName = "weeks";
                    break;
                case MONTH:
                    unitRes = Strings.Keys.monthsUnit;
                    unitName = "months";
                    break;
                case YEAR:
                    unitRes = Strings.Keys.yearsUnit;
                    unitName = "years";
                    break;
                default:
                    unitRes = 0;
                    unitName = "";
                    break;
            }
            AbstractMap<String, Object> periodArgs = new HashMap<>();
            periodArgs.put(unitName, validity.getTimePeriod());
            validityString = languageService.getString(Strings.Keys.validityLabel, languageService.getFormattedString(unitRes, periodArgs).toString(),
                    dateFormatter.format(languageService.getString(Strings.Keys.validUntilLabel), rc.getValidity().getValidUntil()));
        }
        mView.showPaymentDetails(lastTopUpDateString, paidString, amountString, validityString);
        // The message is shown only for a non-empty description; the transaction id below follows
        // the same rule, while the period needs only to be non-null.
        if (!TextUtils.isEmpty(rc.getLastTopupDescription())) {
            mView.showMessage(rc.getLastTopupDescription());
        }

        if (rc.getRecurringPeriod() != null) {
            mView.showDescription(languageService.getString(RecurringPeriodMapper.toResId(rc.getRecurringPeriod())));
        }

        if (!TextUtils.isEmpty(rc.getTransactionId())) {
            mView.showRecurringId(rc.getTransactionId());
        }

        // Called last, after every section above has been set.
        mView.showContent();
    }

    @Override
    public void hideProgress() {
        // Its only effect is to show the content on the view.
        mView.showContent();
    }

    @Override
    public NetworkErrorComposer<StreamData<TopUpHistoryContact>> getDataStream() {
        // The factory is initialised before each compose. RefreshAction makes a retry call the
        // interactor's refresh, and a NavigationAction carrying "Action.CloseHost" is also
        // supplied.
        NetworkErrorComposerFactory.init();
        return NetworkErrorComposerFactory.compose(mView.getViewContext(), new RefreshAction(this), neh.ˊ(), new NavigationAction("Action.CloseHost"));
    }

    @Override
    public NetworkErrorComposer<Void> getCloseClicks() {
        NetworkErrorComposerFactory.init();
        // Same factory, but null is passed for both the retry and the navigation action.
        return NetworkErrorComposerFactory.compose(mView.getViewContext(), null, neh.ˊ(), null);
    }

    @Override
    public void onPullToRefresh() {
        // Pull-to-refresh only asks the view to show pay-by-link; it does not reload anything.
        mView.showPayByLink();
    }

    @Override
    public void hideDetails() {
        // Hides the view's details, then asks the interactor to reload.
        mView.hideDetails();
        mInteractor.reload();
    }

    @Override
    public void showLoadError(Throwable e) {
        // The error goes to opr.ˏ, and a delete_recurrence event with failure status and the error
        // attached is tracked; the screen is left as it is.
        opr.ˏ(e);
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("status", DeleteStatus.failure.name());
        analyticsUtil.track("delete_recurrence", analyticsEvent.with("error", e));
    }

    @Override
    public void showContent() {
        // Finishes the view first, then records delete_recurrence with the success status name.
        mView.finish();
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("status", DeleteStatus.success.name());
        analyticsUtil.track("delete_recurrence", analyticsEvent);
    }

    @Override
    public void showError(Throwable error) {
        opr.ˏ(error);
        // The view is finished only while details are shown; otherwise the error is just passed to
        // opr.ˏ.
        if (mView.isDetailsShown()) {
            mView.finish();
        }
    }

    @Override
    public boolean isFirstLoad() {
        // Uses the same isDetailsShown check that showError relies on.
        return mView.isDetailsShown();
    }
}
