/*
 * Drives the phone top-up landing screen. onCreate tracks a screen view, builds a one-field phone
 * form and makes two subscriptions. Each time the form becomes valid, LoadRecipientsAction
 * searches payment services for the normalized number, and activity results go to
 * ContactPickedConsumer, which fills in a picked contact's number. onContactsRequested tracks the
 * address-book click, then requests READ_CONTACTS and passes only granted results to
 * PageRefreshConsumer. The helper classes read this presenter's fields directly, so those fields
 * are shared state.
 */
package app.core;

import android.Manifest;
import android.annotation.SuppressLint;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.meldalio.oneapp.core.base.BaseActivity;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

public final class TopUpLandingPresenter extends BasePresenter<PhoneTopUpLandingContract.TopUpLandingView, PhoneTopUpLandingContract.TopUpLandingRouter, PhoneTopUpLandingContract.PaymentServiceSearch>
        implements PhoneTopUpLandingContract.TopUpLandingPresenterContract {

    protected final int screenType = 1;
    /**
     * LoadRecipientsAction uses it to normalize the phone field's text before the search.
     */
    protected PhoneNumberTool numberFormatter;
    protected LanguageService languageService;
    /**
     * PaymentServiceSelectedConsumer passes it to IdEncoder.encode to build the msisdn analytics
     * value.
     */
    protected AnalyticsConfig msisdnFormatter;
    /**
     * PaymentServiceSelectedConsumer reads it directly from within this package.
     */
    final AnalyticsTracker analyticsUtil;
    protected IServiceCmsSettings serviceSettings;


    protected ProfileService recipientsSource;
    protected OfferDataSource paymentMethodMapper;

    /**
     * Constructs the presenter with given view, interactor and router
     *
     * @param view       View interface
     * @param router     Router for this presenter
     * @param interactor Interactor for this presenter
     */
    public TopUpLandingPresenter(PhoneTopUpLandingContract.TopUpLandingView view, PhoneTopUpLandingContract.PaymentServiceSearch interactor,
            PhoneTopUpLandingContract.TopUpLandingRouter router, PhoneNumberTool numberFormatter, LanguageService languageService, AnalyticsConfig msisdnFormatter,
            AnalyticsTracker analyticsUtil, IServiceCmsSettings serviceSettings, ProfileService recipientsSource, OfferDataSource paymentMethodMapper) {
        super(view, router, interactor);
        this.numberFormatter = numberFormatter;
        this.languageService = languageService;
        this.msisdnFormatter = msisdnFormatter;
        this.analyticsUtil = analyticsUtil;
        this.serviceSettings = serviceSettings;
        this.recipientsSource = recipientsSource;
        this.paymentMethodMapper = paymentMethodMapper;
    }

    @SuppressLint("CheckResult")
    @Override
    public void onCreate() {
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("category", "Top Up");
        analyticsEvent.params.put("action", "screen");
        analyticsUtil.trackScreen(mView, "Top Up Landing Screen", analyticsEvent, 7);

        // The phone field is built from a PHONE builder labelled with recipientLabel and hinted
        // with recipientHint; the view's FormButton turns it into the form field.
        FormFieldBuilder fieldBuilder = FormFieldBuilder.of(FormFieldType.PHONE, languageService.getString(Strings.Keys.recipientLabel))
                .add(FormFieldType.HINT, languageService.getString(Strings.Keys.recipientHint));
        // mForm must be assigned here before its validity stream is subscribed below. Form errors
        // go through the view's ErrorDialog.
        this.mForm = ConsentForm.create()
                .add(mView.getPhoneField().buildField(fieldBuilder))
                .withErrorDialog(mView.getFormDelegate());

        //noinspection ConstantConditions
        mCompositeDisposable.add(mForm.getValidity()
                .filter(FormValidPredicate.INSTANCE)
                .subscribe(new LoadRecipientsAction(this)));

        // Added to mCompositeDisposable alongside the validity subscription; ContactPickedConsumer
        // acts only on request code 1.
        mCompositeDisposable.add(mView.getActivityResultObservable()
                .subscribe(new ContactPickedConsumer(this)));
    }

    @SuppressLint("CheckResult")
    @Override
    public void onContactsRequested() {
        // The click is tracked before permission is asked, so it is recorded even when access is
        // denied.
        AnalyticsEvent analyticsEvent = AnalyticsEvent.create();
        analyticsEvent.params.put("category", "Top Up");
        analyticsUtil.trackEvent("Top Up", "click_on_open_address_book", analyticsEvent, 7);

        // RxPermissions is built from the BaseActivity behind the view context. Denied results are
        // filtered out, and this subscription is not added to mCompositeDisposable.
        new RxPermissions(BaseActivity.fromContext(mView.getViewContext()))
                .request(Manifest.permission.READ_CONTACTS)
                .filter(ContactsPermissionPredicate.INSTANCE)
                .subscribe(new PageRefreshConsumer(this));

    }
}
