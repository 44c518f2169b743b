/*
 * Drives the OTP entry screen. It builds a one-field form for the code, fills that field from SMS
 * codes, sends the code for verification and moves on to the next route once it is accepted.
 * onCreate wires the subscriptions composite, the SMS subscription, the form and its validator,
 * and a submit stream filtered to true events. Verification results, resend results and SMS codes
 * come back from the interactor and the consumer classes through the callbacks and static helpers
 * here. isOtpVerificationPending spans the time from submit to result and keeps onResume from
 * refocusing the form meanwhile.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.Observable;

import android.widget.Toast;

import com.meldalio.oneapp.core.data.entity.Pin;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

import java.util.Objects;
import java.util.regex.Pattern;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.functions.Functions;
import io.reactivex.plugins.RxJavaPlugins;

public final class CallListOtpPresenter extends BasePresenter<CallListContract.CallListView, CallListContract.CallListRouter, CallListContract.CallListInteractor> implements CallListContract.CallListPresenter {
    protected AnalyticsTracker analyticsTracker;
    protected IServiceCmsSettings cmsSettings;
    /**
     * Set true in submitOtp and back to false in onOtpVerified and onOtpFailed. A resend leaves it
     * unchanged.
     */
    protected boolean isOtpVerificationPending;
    protected LanguageService languageService;
    protected Pattern otpPattern;
    protected AnalyticsConfig sidEncryptor;
    protected AssetService sidHasher;
    protected CompositeDisposable subscriptions;
    /**
     * The single live SMS subscription, held so subscribeOtpInput can remove it from subscriptions
     * before adding its replacement.
     */
    private Disposable otpSmsSubscription;
    protected ApiClientFactory errorHandler;
    protected ProfileService stringResolver;

    public CallListOtpPresenter(CallListContract.CallListView callListContract$CallListView, CallListContract.CallListRouter callListContract$CallListRouter, CallListContract.CallListInteractor callListContract$CallListInteractor, LanguageService languageService2, IServiceCmsSettings iServiceCmsSettings, AnalyticsTracker analyticsTracker2, AnalyticsConfig analyticsConfig, AssetService assetService, ApiClientFactory apiClientFactory, ProfileService profileService) {
        super(callListContract$CallListView, callListContract$CallListRouter, callListContract$CallListInteractor);
        this.languageService = languageService2;
        this.cmsSettings = iServiceCmsSettings;
        // The pattern is read once. It describes a whole SMS, so the typed code is not checked
        // against it: either way the field only needs to be non-empty.
        this.otpPattern = this.cmsSettings.getCallList().getOtpSMSPattern();
        this.analyticsTracker = analyticsTracker2;
        this.sidEncryptor = analyticsConfig;
        this.sidHasher = assetService;
        this.errorHandler = apiClientFactory;
        this.stringResolver = profileService;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // Must exist before subscribeOtpInput runs, because that method adds to this composite.
        this.subscriptions = new CompositeDisposable();
        subscribeOtpInput();
        FormButton formField = ((CallListContract.CallListView) this.mView).getFormField();
        // Only the error text differs between the branches: otpPatternMismatch when a pattern is
        // configured, otpRequired when it is not.
        if (this.otpPattern != null) {
            RegexValidator defaultValidator = FormFieldType.DEFAULT_REGEX;
            formField.addValidator(FormFieldBuilder.validator(FormFieldType.NOT_EMPTY, this.languageService.getString(StringIds.otpPatternMismatch, new Object[0])));
        } else {
            formField.addValidator(FormFieldBuilder.validator(FormFieldType.NOT_EMPTY, this.languageService.getString(StringIds.otpRequired, new Object[0])));
        }
        // Built only after the validator is added, and tied to the view's submit control.
        this.mForm = ConsentForm.builder().addField(formField).build(((CallListContract.CallListView) this.mView).getSubmitButton());
        // Validity changes reach onFormValidityChanged through FormValidityListener.
        this.mForm.setValidityListener(new FormValidityListener(this));
        CompositeDisposable compositeDisposable = this.subscriptions;
        Observable submitEvents = Objects.requireNonNull(this.mForm.observeSubmit());
        TruthyPredicate predicate = TruthyPredicate.INSTANCE;
        ObjectHelper.requireNonNull(predicate, "predicate is null");
        // Only true submit events pass TruthyPredicate, and each one that passes runs submitOtp.
        Observable filtered = new ObservableFilter<>(submitEvents, predicate);
        compositeDisposable.add((RxJavaPlugins.onAssembly(filtered))
                .subscribe(new OtpSubmitConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer()));
        // Like every event here, it carries the service, sid and sid_hash tags; this one has no
        // label.
        trackEvent("call_list_otp_submit_page", null);
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final void subscribeOtpInput() {
        // observeOtpSms builds a new chain on each call. This first call only checks for null, and
        // its chain is never subscribed.
        if (((CallListContract.CallListInteractor) this.mInteractor).observeOtpSms() != null) {
            // onCreate and every successful resend call this. Each call replaces the previous SMS
            // subscription, so only one stays live until onDestroy.
            if (this.otpSmsSubscription != null) {
                this.subscriptions.remove(this.otpSmsSubscription);
            }
            this.otpSmsSubscription = ((CallListContract.CallListInteractor) this.mInteractor).observeOtpSms().subscribe(new OtpCodeConsumer(this), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
            this.subscriptions.add(this.otpSmsSubscription);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // While a code is being verified, the form is not refocused.
        if (!this.isOtpVerificationPending) {
            this.mForm.focus();
        }
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final NetworkErrorComposer<Pin> observePin() {
        // A new composer is made on each call, created with the view's context and the io
        // scheduler.
        NetworkErrorComposerFactory.prepare();
        return NetworkErrorComposerFactory.create(((CallListContract.CallListView) this.mView).getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final void onOtpVerified() {
        trackEvent("call_list_access_authenticated", null);
        // The route is built from the view's Pin, which now holds the submitted OTP, and from the
        // view's service.
        this.isOtpVerificationPending = false;
        ((CallListContract.CallListView) this.mView).navigate(((CallListContract.CallListRouter) this.mRouter).createRoute(((CallListContract.CallListView) this.mView).getPin(), ((CallListContract.CallListView) this.mView).getService()));
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final void showProgress() {
        ((CallListContract.CallListView) this.mView).setLoading(true);
        SmsRetrieverHelper.startSmsListening(((CallListContract.CallListView) this.mView).getViewContext(), this.errorHandler.getSmsListenerConfig());
        Toast.makeText(((CallListContract.CallListView) this.mView).getViewContext(), this.languageService.getString(StringIds.otpSent, new Object[0]), 0).show();
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final void showResendFailure() {
        ((CallListContract.CallListView) this.mView).setLoading(true);
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final void onResendClicked() {
        trackEvent("call_list_resend_code_clicked", null);
        ((CallListContract.CallListView) this.mView).clearCodeInput();
        ((CallListContract.CallListView) this.mView).setLoading(false);
        ((CallListContract.CallListInteractor) this.mInteractor).resendOtp(((CallListContract.CallListView) this.mView).getPin());
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final void onOtpFailed(Throwable th) {
        // errorLabel turns the error into the event's label, which trackEvent leaves out when it
        // is empty. Clearing the pending flag lets onResume focus the form again.
        trackEvent("call_list_access_failed", errorLabel(th));
        this.isOtpVerificationPending = false;
        ((CallListContract.CallListView) this.mView).showError(this.languageService.getString(StringIds.otpVerificationFailed, new Object[0]));
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final void onOtpEntered() {
        // The event is tracked only when the whole form is valid.
        if (this.mForm.isValid()) {
            trackEvent("call_list_otp_entered", null);
        }
    }

    @Override // app.core.CallListContract.CallListPresenter
    public final String translate(String str) {
        return this.stringResolver.resolveLabel(str);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        CompositeDisposable compositeDisposable = this.subscriptions;
        if (compositeDisposable != null) {
            // The SMS and submit subscriptions end here. The field is then nulled, so a repeated
            // onDestroy skips this block.
            compositeDisposable.dispose();
            this.subscriptions.clear();
            this.subscriptions = null;
        }
    }

    /**
     * Every event gets three tags from the view's service: the name of its category's analytics
     * mapping, its id encoded through IdEncoder with sidEncryptor, and its id hashed by
     * AssetService.hashId. The label tag is added only for a non-null, non-empty str2, so
     * trackEvent(x, "") and trackEvent(x, null) send the same event.
     */
    private void trackEvent(String str, String str2) {
        AnalyticsEvent event = AnalyticsEvent.create();
        String service = ((CallListContract.CallListView) this.mView).getService().getCategory().mapToAnalyticsCategory().name();
        event.params.put("service", service);
        String sid = IdEncoder.encode(this.sidEncryptor, ((CallListContract.CallListView) this.mView).getService().getId(), Boolean.TRUE);
        event.params.put("sid", sid);
        String sidHash = AssetService.hashId(((CallListContract.CallListView) this.mView).getService().getId());
        event.params.put("sid_hash", sidHash);
        if (!(str2 == null || str2.isEmpty())) {
            event.params.put("label", str2);
        }
        this.analyticsTracker.track(str, event);
    }

    /**
     * Passes validity straight through: a valid form calls setLoading(true), an invalid one
     * setLoading(false).
     */
    static void onFormValidityChanged(CallListOtpPresenter callListOtpPresenter, boolean valid) {
        ((CallListContract.CallListView) callListOtpPresenter.mView).setLoading(valid);
    }

    /**
     * A code read from SMS fills the view's code field, and then the whole form is revalidated.
     */
    static void onOtpCodeRead(CallListOtpPresenter callListOtpPresenter, String code) {
        ((CallListContract.CallListView) callListOtpPresenter.mView).getFormField().setText(code);
        callListOtpPresenter.mForm.validate();
    }

    /**
     * Unboxing requires every submit event to be non-null.
     */
    static boolean isTrue(Boolean submitted) {
        return submitted.booleanValue();
    }

    static void submitOtp(CallListOtpPresenter callListOtpPresenter) {
        // Order matters here. The pending flag goes up first, then the field's value is written
        // into the view's Pin as its OTP, and only then is that same Pin sent.
        callListOtpPresenter.isOtpVerificationPending = true;
        ((CallListContract.CallListView) callListOtpPresenter.mView).showVerifying();
        ((CallListContract.CallListView) callListOtpPresenter.mView).getPin().setOtp(((CallListContract.CallListView) callListOtpPresenter.mView).getFormField().getValue());
        ((CallListContract.CallListInteractor) callListOtpPresenter.mInteractor).submitOtp(((CallListContract.CallListView) callListOtpPresenter.mView).getPin());
    }
}
