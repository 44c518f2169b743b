/*
 * Drives the OTP screen that logs a user in or registers them and then connects services. It
 * builds the PIN form, requests and verifies the OTP through the interactor, tracks analytics for
 * each step and hands results to the router. The view's isConnectViaLogin choice selects the
 * interactor calls and the analytics flow name. getConnectType and getOtpChannel pick the message
 * texts and login-method labels. otpInProgress is set when an OTP is submitted and cleared only by
 * resetOtpFlag. Form calls rely on the mForm that onCreate builds, so onCreate must run first.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;

public final class ConnectServicePresenterImpl extends BaseOtpPresenter<AuthContracts.ConnectServiceView, AuthContracts.ConnectServiceRouter, AuthContracts.OtpInteractor> implements AuthContracts.ConnectServicePresenter {

    protected final ICmsDataManager cmsDataManager;
    protected final PhoneNumberTool phoneNumberTool;
    protected final ConsentDataManager actionHandler;
    protected final SessionStore sessionStore;
    protected final ProfileService assetConverter;
    protected final IAuthSettings authSettings;
    /**
     * True from sendOtp until resetOtpFlag; while it is set, onResume does not refresh the form.
     */
    protected boolean otpInProgress;

    public ConnectServicePresenterImpl(AuthContracts.ConnectServiceView view, AuthContracts.OtpInteractor interactor, AuthContracts.ConnectServiceRouter router,
                                       LanguageService languageService, AnalyticsTracker analyticsTracker, IAuthSettings authSettings,
                                       ConsentDataManager actionHandler, SessionStore sessionStore,
                                       PhoneNumberTool phoneNumberTool, ProfileService assetConverter, ICmsDataManager cmsDataManager) {
        // The base class gets the shared services too; this class keeps its own references to
        // authSettings and phoneNumberTool for direct use.
        super(view, router, interactor, languageService, authSettings, analyticsTracker, phoneNumberTool);

        this.authSettings = authSettings;
        this.actionHandler = actionHandler;
        this.sessionStore = sessionStore;
        this.phoneNumberTool = phoneNumberTool;
        this.assetConverter = assetConverter;
        this.cmsDataManager = cmsDataManager;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Unless skipping automatic login is enabled, a view that also implements
        // AutoLoginListener is asked to log in automatically before the form is built.
        if (!authSettings.isSkipAutomaticLoginEnabled() && mView instanceof AuthContracts.AutoLoginListener) {
            ((AuthContracts.AutoLoginListener) mView).onAutoLogin();
        }
        final FormButton input = mView.getPinInput();
        // With a configured inputPattern, the field needs non-empty text that is either an e-mail
        // address or matches that pattern; without one, non-empty is the only rule.
        if (inputPattern != null) {
            input.addValidator(ValidatorChain.of(Validators.NOT_EMPTY, languageService.getString(R.string.otp_input_empty)).and(new StringValidator() {
                @Override
                public final boolean validate(Object obj) {
                    // Delegates to isValid, treating the field value as a String.
                    return isValid((String) obj);
                }

                // Accepts input that passes the default check or matches the configured pattern
                @Override
                public final boolean isValid(String str) {
                    // A value accepted by Validators.EMAIL passes at once; any other value is
                    // checked only against inputPattern, with a new PatternValidator built on each
                    // call.
                    if (Validators.EMAIL.isValid(str)) {
                        return true;
                    }
                    PatternValidator phoneValidator = Validators.PHONE;
                    return new PatternValidator(ConnectServicePresenterImpl.this.inputPattern).isValid(str);
                }
            }, languageService.getString(R.string.otp_input_invalid, new Object[0])));
        } else {
            input.addValidator(ValidatorChain.of(Validators.NOT_EMPTY, languageService.getString(R.string.otp_input_empty, new Object[0])));
        }
        // The form wraps the single PIN field in the view's form container.
        // PresenterLoadingListener disables submit while the form reports loading. onFormCreated
        // runs last, so it sees the finished form.
        mForm = ConsentForm.builder().addField(input).build(mView.getPinFormView());
        mForm.setListener(new PresenterLoadingListener(this));
        onFormCreated();
    }

    @Override
    public void onResume() {
        // Skipped while otpInProgress, so resuming during verification leaves the submitted form
        // as it is.
        if (!otpInProgress) {
            mForm.refresh();
        }
    }

    @Override
    public void onOtpRequested() {
        // Submit is disabled before the request, so it cannot be pressed again while the request
        // runs.
        mView.hideKeyboard();
        mView.setSubmitEnabled(false);

        // Connect-via-login screens use the service OTP request; onboarding uses the base
        // requestOtp.
        if (mView.isConnectViaLogin()) {
            mInteractor.requestServiceOtp();
        } else {
            mInteractor.requestOtp();
        }
    }

    @Override
    public void onPinEntered(String pin) {
        // Setting the text and validating at once makes a PIN supplied in code go through the same
        // validators as typed input.
        mView.setInputText(pin);
        mForm.validate();
    }

    @Override
    public void showOtpSentMessage(String recipient) {
        // LOGIN and AUTO_LOGIN share texts and REGISTRATION has its own; any other type or channel
        // shows nothing. For SMS the recipient is formatted as a phone number and an account name
        // is looked up for it. For e-mail the raw recipient is shown.
        if (mView.getConnectType().equals(OtpConfig.ConnectType.LOGIN) || mView.getConnectType().equals(OtpConfig.ConnectType.AUTO_LOGIN)) {
            if (mView.getOtpChannel().equals(OtpConfig.Channel.SMS)) {
                String phoneNumber = phoneNumberTool.format(recipient, null, null);
                mView.showOtpMessage(languageService.getString(R.string.otp_login_sms_sent, phoneNumber), phoneNumber, assetConverter.getAccountName(phoneNumber));
            } else if (mView.getOtpChannel().equals(OtpConfig.Channel.EMAIL)) {
                mView.showMessage(languageService.getString(R.string.otp_login_email_sent, recipient));
            }
        } else if (mView.getConnectType().equals(OtpConfig.ConnectType.REGISTRATION)) {
            if (mView.getOtpChannel().equals(OtpConfig.Channel.SMS)) {
                String phoneNumber = phoneNumberTool.format(recipient, null, null);
                mView.showOtpMessage(languageService.getString(R.string.otp_registration_sms_sent, phoneNumber), phoneNumber, assetConverter.getAccountName(phoneNumber));
            } else if (mView.getOtpChannel().equals(OtpConfig.Channel.EMAIL)) {
                mView.showMessage(languageService.getString(R.string.otp_registration_email_sent, recipient));
            }
        }
    }

    @Override
    public void sendOtp() {
        AnalyticsEvent event = AnalyticsEvent.create();
        addOtpLabel(event);
        // Set before verification starts, so onResume stops refreshing the form until resetOtpFlag
        // is called.
        otpInProgress = true;
        mView.showLoading();
        String flow = (mView.isConnectViaLogin()) ? "Connect Service via Login" : "Onboarding";
        // The flow-named event is tracked in both cases; onboarding also sends a plain otp_entry
        // track call with the same event.
        analyticsTracker.trackEvent(flow, "otp_entry", event);
        if (mView.isConnectViaLogin()) {
            mInteractor.verifyServiceOtp(mView.getPinInput().getText());
        } else {
            analyticsTracker.track("otp_entry", event);
            mInteractor.verifyOtp(mView.getPinInput().getText());
        }
    }

    @Override
    public void saveLastLoginMethod() {
        // EMAIL maps to emailOTP, SMS to smsOTP, and SMS under AUTO_LOGIN to imsi. Any other
        // channel, including null, stores nothing and is logged instead.
        String lastLoginMethod = null;
        if (mView.getOtpChannel() == OtpConfig.Channel.EMAIL) {
            lastLoginMethod = "emailOTP";
        } else if ((mView.getOtpChannel() == OtpConfig.Channel.SMS) && mView.getConnectType() != OtpConfig.ConnectType.AUTO_LOGIN) {
            lastLoginMethod = "smsOTP";
        } else if ((mView.getOtpChannel() == OtpConfig.Channel.SMS) && mView.getConnectType() == OtpConfig.ConnectType.AUTO_LOGIN) {
            lastLoginMethod = "imsi";
        }

        if (lastLoginMethod != null) {
            sessionStore.preferences.putString("LAST_LOGIN_METHOD", lastLoginMethod);
        } else {
            Logger.log("Not implemented view type: %s", mView.getOtpChannel());
        }
    }

    @Override
    public void onServicesDiscovered(DiscoverServicesResponse response) {
        AnalyticsEvent event = AnalyticsEvent.create();
        addOtpLabel(event);
        // count is the size of the added list, or 0 when that list is null; error carries the
        // response message unchanged.
        event.params.put("count", Integer.toString((response.getAddedServices() != null) ? response.getAddedServices().size() : 0));
        event.params.put("error", response.getMessage());
        String flow = mView.isConnectViaLogin() ? "Connect Service via Login" : "Onboarding";
        analyticsTracker.trackEvent(flow, "service_added_successfully", event);
        // The central access token is removed once discovery has finished, before any navigation.
        cmsDataManager.removeCentralAccessToken();

        // A caller that started this screen for a result gets true only if at least one service
        // was added: one added gives true, and an empty or null list gives false. Otherwise the
        // result screen gets both lists, with null lists turned into empty ones.
        if (mView.isStartedForResult()) {
            mView.finishWithResult(response.getAddedServices() != null && !response.getAddedServices().isEmpty());
        } else {
            mRouter.openResultScreen(toManageableAssets(response.getAddedServices()), toManageableAssets(response.getNonAddedServices()));
        }
    }

    @Override
    public void resetOtpFlag() {
        otpInProgress = false;
    }

    @Override
    public void refreshForm() {
        mForm.refresh();
    }

    @Override
    public RxStream<StreamData<ConsentStatus.Snapshot>> loadServicesStream() {
        NetworkErrorComposerFactory.getInstance();
        // Uses the retry action from actionHandler and an error action named Action.CloseHost, on
        // the io scheduler.
        return NetworkErrorComposerFactory.create(mView.getViewContext(), actionHandler.getRetryAction(), Schedulers.io(), new ErrorAction("Action.CloseHost"), true);
    }

    @Override
    public RxStream<LoginResult> loadProfile() {
        NetworkErrorComposerFactory.getInstance();
        // Same factory as loadServicesStream, but with no retry or error action.
        return NetworkErrorComposerFactory.create(mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public void onServicesUpdated(ConsentStatus.Snapshot services) {
        // Addable services take priority over removable ones. Removable services are shown only
        // when consent management is available. With neither, the user goes straight to the
        // service hub.
        if (!services.addableServices.isEmpty()) {
            mRouter.showAddableServices(services.addableServices);
        } else if (!services.removableServices.isEmpty() && actionHandler.hasConsentManagement()) {
            mRouter.showRemovableServices(services.removableServices);
        } else {
            mRouter.openServiceHub();
        }
    }

    @Override
    public void showLoginError() {
        int message = 0;
        // Picks the failure text by connect type and channel, using the same cases as
        // showOtpSentMessage.
        if (mView.getConnectType().equals(OtpConfig.ConnectType.LOGIN) || mView.getConnectType().equals(OtpConfig.ConnectType.AUTO_LOGIN)) {
            if (mView.getOtpChannel().equals(OtpConfig.Channel.SMS)) {
                message = R.string.otp_login_sms_failed;
            } else if (mView.getOtpChannel().equals(OtpConfig.Channel.EMAIL)) {
                message = R.string.otp_login_email_failed;
            }
        } else if (mView.getConnectType().equals(OtpConfig.ConnectType.REGISTRATION)) {
            if (mView.getOtpChannel().equals(OtpConfig.Channel.SMS)) {
                message = R.string.otp_registration_sms_failed;
            } else if (mView.getOtpChannel().equals(OtpConfig.Channel.EMAIL)) {
                message = R.string.otp_registration_email_failed;
            }
        }
        String flow = (mView.isConnectViaLogin()) ? "Connect Service via Login" : "Onboarding";
        AnalyticsEvent event = new AnalyticsEvent();
        // E-mail gives emailOTP first; any other channel gives imsi under AUTO_LOGIN and smsOTP
        // otherwise. Here e-mail wins over AUTO_LOGIN, whereas addOtpLabel lets AUTO_LOGIN
        // override it.
        event.params.put("label", mView.getOtpChannel() == OtpConfig.Channel.EMAIL ? LoginMethod.emailOTP.name()
                : (mView.getConnectType() == OtpConfig.ConnectType.AUTO_LOGIN ? LoginMethod.imsi : LoginMethod.smsOTP).name());
        // REGISTRATION reports registration_failed; every other connect type reports login_failed.
        analyticsTracker.trackEvent(flow, mView.getConnectType() == OtpConfig.ConnectType.REGISTRATION ? "registration_failed" : "login_failed", event);
        // The form is reset and refocused before the error appears, so the PIN can be entered
        // again straight away.
        mForm.reset();
        mForm.requestFocus();
        mView.showError(languageService.getString(message));
    }

    @Override
    public void goBack() {
        mRouter.openLandingScreen();
    }

    @Override
    public void closeScreen() {
        mRouter.finishToHome();
    }

    @Override
    public void trackOnboardingStart() {
        AnalyticsEvent event = AnalyticsEvent.create();
        addOtpLabel(event);
        // Every type except REGISTRATION, including AUTO_LOGIN, is tracked as login.
        String subscriptionType = (mView.getConnectType() == OtpConfig.ConnectType.REGISTRATION) ? "registration" : "login";
        analyticsTracker.trackEvent("Onboarding", subscriptionType, event);
    }

    /**
     * Converts each key with assetConverter in list order; a null list yields a new empty list, so
     * the router never receives null.
     */
    private List<IManageableAsset> toManageableAssets(List<OfferKey> keys) {
        final List<IManageableAsset> assets = new ArrayList<>();
        if (keys == null) {
            return assets;
        }
        for (OfferKey k : keys) {
            assets.add(assetConverter.toManageableAsset(k));
        }
        return assets;
    }

    private void addOtpLabel(AnalyticsEvent event) {
        // The channel first sets emailOTP or smsOTP, then AUTO_LOGIN overwrites that with imsi
        // whatever the channel; for example, EMAIL with AUTO_LOGIN ends as imsi. With neither a
        // known channel nor AUTO_LOGIN, no label is added.
        if (mView.getOtpChannel() == OtpConfig.Channel.EMAIL) {
            event.params.put("label", LoginMethod.emailOTP.name());
        } else if (mView.getOtpChannel() == OtpConfig.Channel.SMS) {
            event.params.put("label", LoginMethod.smsOTP.name());
        }

        if (mView.getConnectType() == OtpConfig.ConnectType.AUTO_LOGIN) {
            event.params.put("label", LoginMethod.imsi.name());
        }
    }

    @Override
    public void onCancel() {
        mForm.clearFocus();
        mRouter.openConnectFragment();
    }
}
