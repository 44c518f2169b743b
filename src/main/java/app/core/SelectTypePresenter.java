/*
 * Presenter of the connect-service select-type screen. onCreate may start the profile PIN status
 * check through the ProfilePinContract interactor. It then adds one option per enabled connect
 * method, each with a listener that calls selectService, and sets the purchase and auto-discover
 * controls from settings. selectService records the chosen type before routing. The purchase
 * action tracks the primary service in the background and opens the purchase URL at once. The
 * interactor gets its transformer from fetchProfilePinStatus and answers through
 * showProfilePinStatus, which ends the loading state.
 */
package app.core;

import io.reactivex.Scheduler;

import android.annotation.SuppressLint;
import android.content.Context;

import com.meldalio.oneapp.auth.api.response.ProfilePinStatusResponse;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceSettings;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

import app.core.SelectTypeContract.ConnectServiceRouter;
import app.core.SelectTypeContract.ConnectServiceView;
import app.core.SelectTypeContract.ProfilePinContract;
import app.core.SelectTypeContract.SelectTypePresenterContract;
import io.reactivex.internal.functions.ObjectHelper;

public final class SelectTypePresenter extends BasePresenter<ConnectServiceView, ConnectServiceRouter, ProfilePinContract> implements SelectTypePresenterContract {

    /**
     * Resolves the option labels from AuthR string ids.
     */
    protected final LanguageService stringProvider;
    protected final IConnectServiceSettings connectServiceSettings;
    protected final ProfileService profileRepository;
    /**
     * PrimaryServiceConsumer and PurchaseErrorConsumer in the same package read this directly, so
     * it must stay visible to them.
     */
    protected final AnalyticsTracker analytics;
    protected final IAuthSettings authSettings;
    protected final AppSettings sessionStorage;
    protected final IGlobalSettings globalSettings;

    public SelectTypePresenter(ConnectServiceView view, ProfilePinContract profilePinContract, ConnectServiceRouter router, LanguageService stringProvider, IConnectServiceSettings connectServiceSettings, ProfileService profileRepository, AnalyticsTracker analytics, IAuthSettings authSettings, AppSettings appSettings, IGlobalSettings globalSettings) {
        super(view, router, profilePinContract);

        this.stringProvider = stringProvider;
        this.connectServiceSettings = connectServiceSettings;
        this.profileRepository = profileRepository;
        this.analytics = analytics;
        this.authSettings = authSettings;
        this.sessionStorage = appSettings;
        this.globalSettings = globalSettings;
    }

    @Override
    public final void onCreate() {
        super.onCreate();

        // Loading starts only when the profile PIN feature is on. showProfilePinStatus clears it
        // once the interactor delivers the status.
        if (globalSettings.isEnableProfilePin()) {
            this.mView.setLoading(true);
            // The profile id is read from the 'ProfileId' preferences key and passed as is to the
            // interactor.
            this.mInteractor.requestProfilePinStatus(sessionStorage.preferences.getString("ProfileId"));
        }

        IConnectServiceMethods connectServiceMethods = this.connectServiceSettings.getMethods();

        // The service list is hidden when no connect method is enabled
        if (connectServiceMethods.getMobileSettings().isEnabled()
                || connectServiceMethods.getFixedVoiceSettings().isEnabled()
                || connectServiceMethods.getIdentifierSettings().isEnabled()
                || connectServiceMethods.getFixedInternetSettings().isEnabled()
                || connectServiceMethods.getTelevisionSettings().isEnabled()
                || connectServiceMethods.getMobileInternetSettings().isEnabled()) {
            // With only television enabled, the list is still shown and holds just the television
            // option.
            this.mView.setServicesVisible(true);
        } else {
            this.mView.setServicesVisible(false);
        }

        if (connectServiceMethods.getIdentifierSettings() != null
                && connectServiceMethods.getIdentifierSettings().isEnabled()) {
            // Each option's divider flag is true when any option added after it is enabled, and
            // the identifier checks the five that follow. For example, with only identifier and
            // television enabled, the identifier gets a divider. Television has no enabled
            // successor, so it gets none.
            boolean showDivider = connectServiceMethods.getMobileSettings().isEnabled()
                    || connectServiceMethods.getFixedVoiceSettings().isEnabled()
                    || connectServiceMethods.getFixedInternetSettings().isEnabled()
                    || connectServiceMethods.getTelevisionSettings().isEnabled()
                    || connectServiceMethods.getMobileInternetSettings().isEnabled();

            // The description is passed as literal English text, unlike the label, which goes
            // through stringProvider.
            this.mView.addServiceOption(
                    AuthR.DrawableIds.IDENTIFIER_ICON,
                    stringProvider.getString(AuthR.StringIds.IDENTIFIER_LABEL),
                    showDivider,
                    new IdentifierClickListener(this),
                    "Enter an identifier"
            );
        }

        if (connectServiceMethods.getMobileSettings().isEnabled()) {
            // Mobile is added second, so its divider depends only on fixed voice, fixed internet,
            // television and mobile internet. Whether identifier is enabled has no effect here.
            boolean showDivider = connectServiceMethods.getFixedVoiceSettings().isEnabled()
                    || connectServiceMethods.getFixedInternetSettings().isEnabled()
                    || connectServiceMethods.getTelevisionSettings().isEnabled()
                    || connectServiceMethods.getMobileInternetSettings().isEnabled();

            this.mView.addServiceOption(
                    AuthR.DrawableIds.MOBILE_ICON,
                    stringProvider.getString(AuthR.StringIds.MOBILE_SERVICE_LABEL),
                    showDivider,
                    new MobileServiceClickListener(this),
                    "Mobile service"
            );
        }

        if (connectServiceMethods.getFixedVoiceSettings().isEnabled()) {
            // The checks are in a different order, but the set is the same: the three options that
            // follow fixed voice.
            boolean showDivider = connectServiceMethods.getTelevisionSettings().isEnabled()
                    || connectServiceMethods.getFixedInternetSettings().isEnabled()
                    || connectServiceMethods.getMobileInternetSettings().isEnabled();

            this.mView.addServiceOption(
                    AuthR.DrawableIds.FIXED_VOICE_ICON,
                    stringProvider.getString(AuthR.StringIds.FIXED_VOICE_LABEL),
                    showDivider,
                    new FixedVoiceClickListener(this),
                    "Fixed voice service"
            );
        }

        if (connectServiceMethods.getFixedInternetSettings().isEnabled()) {
            boolean showDivider = connectServiceMethods.getTelevisionSettings().isEnabled()
                    || connectServiceMethods.getMobileInternetSettings().isEnabled();

            this.mView.addServiceOption(
                    AuthR.DrawableIds.FIXED_INTERNET_ICON,
                    stringProvider.getString(AuthR.StringIds.FIXED_INTERNET_LABEL),
                    showDivider,
                    new FixedInternetClickListener(this),
                    "Fixed internet service"
            );
        }

        if (connectServiceMethods.getTelevisionSettings().isEnabled()) {
            // Only mobile internet follows television, so it alone decides the divider.
            boolean showDivider = connectServiceMethods.getMobileInternetSettings().isEnabled();

            this.mView.addServiceOption(
                    AuthR.DrawableIds.TELEVISION_ICON,
                    stringProvider.getString(AuthR.StringIds.TELEVISION_LABEL),
                    showDivider,
                    new TelevisionClickListener(this),
                    "Television service"
            );
        }

        if (connectServiceMethods.getMobileInternetSettings().isEnabled()) {
            // Mobile internet is added last and always passes false, so no divider follows it.
            this.mView.addServiceOption(
                    AuthR.DrawableIds.MOBILE_INTERNET_ICON,
                    stringProvider.getString(AuthR.StringIds.MOBILE_INTERNET_LABEL),
                    false,
                    new MobileInternetClickListener(this),
                    "Mobile internet service"
            );
        }

        // Purchase needs both the feature flag and a non-empty URL, and a null URL counts as
        // empty. For example, the flag on with an empty URL still leaves purchase disabled.
        boolean purchaseEnabled = false;
        if (authSettings.isPurchaseSubscriptionServiceEnabled()) {
            String purchaseUrl = authSettings.getPurchaseSubscriptionServiceUrl();
            purchaseEnabled = purchaseUrl != null && !purchaseUrl.isEmpty();
        }
        this.mView.setPurchaseEnabled(purchaseEnabled);

        // Auto-discover follows the settings flag directly, with no further checks.
        this.mView.setAutoDiscoverEnabled(connectServiceSettings.isAutoDiscoverServiceEnabled());
    }

    @Override
    public final void onCompanyMethodClicked() {
        // Hands the company method from connectServiceSettings to the router unchanged.
        mRouter.openCompanyMethod(this.connectServiceSettings.getCompanyMethod());
    }

    /**
     * Package-private so the service click listeners can call it. It maps the service to an
     * AnalyticsCategory name and tracks connect_service_type_selected with that name as 'type'. It
     * then routes with the view's add-new-service flag, so tracking always comes before
     * navigation.
     */
    void selectService(ConnectService service) {

        AnalyticsEvent event = AnalyticsEvent.create();
        String analyticsCategory = null;

        // The null check keeps the switch from throwing NullPointerException on a null enum. A
        // null or unlisted service leaves 'type' null but is still tracked and routed. The names
        // differ from the enum: MOBILE becomes mobilePostpaid and TELEVISION becomes fixedTV.
        if (service != null) {
            switch (service) {
                case IDENTIFIER:
                    analyticsCategory = AnalyticsCategory.identifier.name();
                    break;

                case MOBILE:
                    analyticsCategory = AnalyticsCategory.mobilePostpaid.name();
                    break;

                case FIXED_VOICE:
                    analyticsCategory = AnalyticsCategory.fixedVoice.name();
                    break;

                case FIXED_INTERNET:
                    analyticsCategory = AnalyticsCategory.fixedInternet.name();
                    break;

                case TELEVISION:
                    analyticsCategory = AnalyticsCategory.fixedTV.name();
                    break;

                case MOBILE_INTERNET:
                    analyticsCategory = AnalyticsCategory.mobileInternet.name();
                    break;

                default:
                    break;
            }
        }
        event.params.put("type", analyticsCategory);
        this.analytics.track("connect_service_type_selected", event);

        this.mRouter.navigateToService(service, mView.isAddNewServiceFlow());
    }

    @Override
    public final void onNewServiceClicked() {
        // The add-new-service flag is read from the view at click time and passed on to the PIN
        // flow.
        mRouter.navigateToPinFlow(mView.isAddNewServiceFlow());
    }

    @Override
    public final ResponseTransformer<ProfilePinStatusResponse> fetchProfilePinStatus() {
        // The factory is cleared before composing a new transformer. The transformer is built from
        // the view context, a null argument, the neh.ˊ() scheduler and a HostAction named
        // Action.CloseHost. ProfilePinPresenter applies the result to its request.
        NetworkErrorComposerFactory.clear();
        Context viewContext = this.mView.getViewContext();
        HostAction closeHostAction = new HostAction("Action.CloseHost");
        return NetworkErrorComposerFactory.compose(
                viewContext,
                null,
                neh.ˊ(),
                closeHostAction
        );
    }

    @Override
    @SuppressLint("CheckResult")
    public final void onPurchaseSubscriptionClicked() {
        // The analytics request runs in the background and its result is not kept. openUrl below
        // runs right away and never waits for the primary service or its error.
        mun primaryService = profileRepository.getPrimaryService(false);
        // Subscribe on the background scheduler, observe on the result scheduler and track errors;
        // each step passes the assembly hook
        Scheduler backgroundScheduler = neh.ˊ();
        ObjectHelper.requireNonNull(backgroundScheduler, "scheduler is null");
        mun subscribedOn = new nch<>(primaryService, backgroundScheduler);
        mvf subscribeOnHook = nef.ˏॱ;
        mun subscribedOnHooked = subscribeOnHook != null ? (mun) nef.ॱ(subscribeOnHook, subscribedOn) : subscribedOn;
        Scheduler observeScheduler = muy.ˏ();
        ObjectHelper.requireNonNull(observeScheduler, "scheduler is null");
        mun observedOn = new ncf<>(subscribedOnHooked, observeScheduler);
        mvf observeOnHook = nef.ˏॱ;
        mun observedOnHooked = observeOnHook != null ? (mun) nef.ॱ(observeOnHook, observedOn) : observedOn;
        // A failure goes to PurchaseErrorConsumer, which still tracks the click, but without
        // parameters.
        PurchaseErrorConsumer errorConsumer = new PurchaseErrorConsumer(this);
        ObjectHelper.requireNonNull(errorConsumer, "onError is null");
        mun errorTracked = new nbu<>(observedOnHooked, errorConsumer);
        mvf errorHook = nef.ˏॱ;
        (errorHook != null ? (mun) nef.ॱ(errorHook, errorTracked) : errorTracked)
                .ˏ(new PrimaryServiceConsumer(this), mvx.ʼ);
        // Opens the same URL that onCreate required to be non-empty before enabling purchase.
        mRouter.openUrl(authSettings.getPurchaseSubscriptionServiceUrl());
    }

    @Override
    public final void showProfilePinStatus(ProfilePinStatusResponse profilePinStatusResponse) {
        // Loading ends on any response. Setup is shown only when a PIN is required and not yet
        // set; in every other case nothing more happens.
        mView.setLoading(false);
        if (profilePinStatusResponse.isProfilePinRequired()) {
            if (!profilePinStatusResponse.isProfilePinSet()) {
                mView.showProfilePinSetup();
            }
        }
    }

    @Override
    public final void onCloseClicked() {
        mRouter.navigateBack();
    }

    @Override
    public final String getErrorMessage(Throwable throwable) {
        // Only a RetrofitException that carries a serverError yields text: its message, or '' when
        // that message is null or empty. Any other throwable, or a missing serverError, gives
        // null, so null and '' mark different cases.
        if (throwable instanceof RetrofitException) {
            RetrofitException retrofitException = (RetrofitException) throwable;
            if (retrofitException.serverError != null) {
                return retrofitException.serverError.getMessage() == null || retrofitException.serverError.getMessage().isEmpty()
                        ? ""
                        : retrofitException.serverError.getMessage();
            }
        }
        return null;
    }

}
