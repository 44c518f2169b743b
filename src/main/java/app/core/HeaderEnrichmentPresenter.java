package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Signs in by the network's header when the device is on mobile data; the next screen opens once
 * the splash is done: home after a sign-in, else the login. Cancel opens the login at once.
 */
public final class HeaderEnrichmentPresenter
        extends BasePresenter<HeaderEnrichmentContract.View, HeaderEnrichmentContract.Router, HeaderEnrichmentContract.Interactor>
        implements HeaderEnrichmentContract.Presenter {

    /** The cancel button shows this many seconds after the screen opened. */
    static final int CANCEL_DELAY_SECONDS = 5;
    static final String CATEGORY = "Onboarding";

    private final HeaderEnrichmentService headerEnrichmentService;
    private final ViewContextHelper viewContextHelper;
    private final AnalyticsTracker analyticsManager;
    private final SessionManager sessionManager;
    private final PermissionManager permissionManager;
    private final IAuthSettings authSettings;
    private final IGlobalSettings globalSettings;
    private final DeviceInfoProvider deviceInfoProvider;

    public HeaderEnrichmentPresenter(HeaderEnrichmentContract.View view, HeaderEnrichmentContract.Interactor interactor,
            HeaderEnrichmentContract.Router router, HeaderEnrichmentService headerEnrichmentService, ViewContextHelper viewContextHelper,
            AnalyticsTracker analyticsManager, SessionManager sessionManager, PermissionManager permissionManager,
            IAuthSettings authSettings, IGlobalSettings globalSettings, DeviceInfoProvider deviceInfoProvider) {
        super(view, router, interactor);
        this.headerEnrichmentService = headerEnrichmentService;
        this.viewContextHelper = viewContextHelper;
        this.analyticsManager = analyticsManager;
        this.sessionManager = sessionManager;
        this.permissionManager = permissionManager;
        this.authSettings = authSettings;
        this.globalSettings = globalSettings;
        this.deviceInfoProvider = deviceInfoProvider;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.showCancelButtonAfterDelay(CANCEL_DELAY_SECONDS);
        if (!headerEnrichmentService.isOnMobileNetwork()) {
            analyticsManager.trackEvent(CATEGORY, "header_enrichment_no_mobile_data", new AnalyticsEvent());
            afterSplash(() -> mRouter.openLogin());
            return;
        }
        mInteractor.login(deviceInfoProvider.getDeviceId());
    }

    @Override
    public void onLoginSuccess() {
        analyticsManager.trackEvent(CATEGORY, "header_enrichment_success", new AnalyticsEvent());
        afterSplash(() -> mRouter.openNextScreen());
    }

    @Override
    public void onLoginFailed(Throwable error) {
        AnalyticsEvent event = new AnalyticsEvent();
        event.params.put("error", String.valueOf(getErrorMessage(error)));
        analyticsManager.trackEvent(CATEGORY, "header_enrichment_failed", event);
        afterSplash(() -> mRouter.openLogin());
    }

    @Override
    public void onCancelClicked() {
        mView.disableCancelButton();
        mInteractor.cancel();
        mCompositeDisposable.clear();
        mRouter.openLogin();
    }

    /**
     * Runs next once the screen's splash is done. The state is read on the main thread's next turn,
     * after the screen has set its splash up.
     */
    private void afterSplash(Runnable next) {
        mCompositeDisposable.add(Observable.defer(() -> mView.getAnimationState())
                .subscribeOn(AndroidSchedulers.mainThread())
                .filter(SplashAnimationState::isDone)
                .take(1)
                .subscribe(state -> next.run()));
    }
}
