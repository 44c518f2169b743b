/*
 * Drives a username and password login or connect screen. onCreate builds a two-field form with
 * labels from string ids and an optional username pattern, then subscribes so that each true
 * validity emission submits credentials through LoginSubmitConsumer. Interactor and router
 * callbacks come back here: failures restore the title, re-enable the form and log login_failed,
 * while results and discovered services pick the next screen from which service lists are
 * non-empty. The create*Stream methods pass the view context to stream transformers, most of them
 * on Schedulers.io(). The disposables set made in onCreate is disposed and nulled in onDestroy.
 */
package app.core;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.disposables.CompositeDisposable;

import android.content.Context;
import android.text.InputFilter;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.auth.components.legacyappmessage.LegacyAppMessageActivity;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.core.api.exception.RetrofitException;
import com.meldalio.oneapp.core.data.cms.IGlobalSettings;
import com.meldalio.oneapp.core.widgets.AppEditText;
import com.meldalio.oneapp.coreinterface.data.StreamData;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;
import io.reactivex.internal.functions.Functions;

public final class ConnectServiceLoginPresenter extends BasePresenter<ConnectServiceLoginContract.View, ConnectServiceLoginContract.Router, ConnectServiceLoginContract.Interactor> implements ConnectServiceLoginContract.Presenter {
    protected final ProfileService assetMapper;
    protected final ICmsDataManager cmsDataManager;
    protected final IAuthSettings authSettings;
    protected final ConsentDataManager sessionManager;
    protected final IGlobalSettings globalSettings;
    protected final AnalyticsTracker analyticsTracker;
    /**
     * Cap on password characters, applied as an InputFilter.LengthFilter in onCreate; input beyond
     * 128 characters is cut off by that filter.
     */
    protected final int maxInputLength = 128;
    protected final LanguageService stringProvider;
    /**
     * Created in onCreate only after the form is built and disposed then nulled in onDestroy; it
     * stays null when onCreate takes its early return, which onDestroy's null check allows for.
     */
    protected CompositeDisposable disposables;

    public ConnectServiceLoginPresenter(ConnectServiceLoginContract.View view, ConnectServiceLoginContract.Interactor interactor, ConnectServiceLoginContract.Router router, LanguageService stringProvider, AnalyticsTracker analyticsTracker, ConsentDataManager sessionManager, ProfileService assetMapper, IGlobalSettings globalSettings, IAuthSettings authSettings, ICmsDataManager cmsDataManager) {
        super(view, router, interactor);
        this.stringProvider = stringProvider;
        this.analyticsTracker = analyticsTracker;
        this.sessionManager = sessionManager;
        this.assetMapper = assetMapper;
        this.globalSettings = globalSettings;
        this.authSettings = authSettings;
        this.cmsDataManager = cmsDataManager;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // When the interactor reports no error the screen is skipped: the view finishes and the
        // service catalog opens, and no form, filter or subscription is built.
        if (!this.mInteractor.hasError()) {
            this.mView.finish();
            this.mRouter.openServiceCatalog();
            return;
        }
        // Each label picks the alternate string id when the view uses the alternate layout; the
        // empty Object array means the strings take no format arguments.
        FormFieldBuilder usernameField = FormFieldBuilder.create(FormFieldType.TEXT, this.stringProvider.getString(this.mView.isAlternateLayout() ? AppResources.StringIds.USERNAME_LABEL_ALT : AppResources.StringIds.USERNAME_LABEL, new Object[0]));
        // A pattern validator with its error text is attached only if the validator setting
        // exists, is enabled and has a pattern; in every other case no pattern check is set on the
        // username field.
        if (this.authSettings.getUsernameValidator() != null && this.authSettings.getUsernameValidator().isEnable() && this.authSettings.getUsernameValidator().getPattern() != null) {
            PatternValidator patternValidator = FormFieldType.PATTERN;
            Pattern pattern = this.authSettings.getUsernameValidator().getPattern();
            usernameField.setValidator(new PatternValidator(pattern), this.stringProvider.getString(this.mView.isAlternateLayout() ? AppResources.StringIds.USERNAME_PATTERN_ERROR_ALT : AppResources.StringIds.USERNAME_PATTERN_ERROR, new Object[0]));
        }

        FormFieldBuilder passwordField = FormFieldBuilder.create(FormFieldType.TEXT, this.stringProvider.getString(this.mView.isAlternateLayout() ? AppResources.StringIds.PASSWORD_LABEL_ALT : AppResources.StringIds.PASSWORD_LABEL, new Object[0]));
        ((AppEditText) this.mView.getPasswordField()).setFilters(new InputFilter[]{new InputFilter.LengthFilter(this.maxInputLength)});
        // Fields are added username first, then password, and the built form is bound to the
        // view's submit button.
        this.mForm = ConsentForm.builder().addField(this.mView.getUsernameField().createFormField(usernameField)).addField(this.mView.getPasswordField().createFormField(passwordField)).build(this.mView.getSubmitButton());
        this.mForm.setLoadingListener(new LoadingStateListener(this));
        // The view binds to the interactor's loading source, separately from the form loading that
        // LoadingStateListener forwards.
        this.mView.bindLoading(this.mInteractor.isLoading());
        this.disposables = new CompositeDisposable();
        // Errors from the validity subscription go to Functions.ON_ERROR_CONSUMER, which hands
        // them to RxJavaPlugins.onError, and completion does nothing.
        CompositeDisposable disposables = this.disposables;
        // Submits the login once the form reports itself valid
        disposables.add(this.mForm.observeValid().filter(BooleanValuePredicate.INSTANCE).subscribe(new LoginSubmitConsumer(this), Functions.ON_ERROR_CONSUMER, Functions.EMPTY_ACTION, Functions.emptySubscriptionConsumer()));
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The interactor is torn down on stop rather than on destroy; the null check covers a
        // presenter without an interactor.
        if (this.mInteractor != null) {
            this.mInteractor.destroy();
        }
    }

    @Override
    public final void trackLoginScreen() {
        // Logs a login screen view whose label parameter is the name of LoginField.username.
        AnalyticsTracker tracker = this.analyticsTracker;
        AnalyticsEvent event = new AnalyticsEvent();
        String label = LoginField.username.name();
        event.params.put("label", label);
        tracker.trackScreen("login", event);
    }

    @Override
    public final void handleLoginResult(ServiceResults.ServiceResult result) {
        // Picks one route by priority: added services win, non-added services show only when the
        // session manager has consent, else the next screen. Example: 0 added and 2 non-added
        // without consent gives openNextScreen.
        this.mForm.dismissKeyboard();
        if (!result.addedServices.isEmpty()) {
            this.mRouter.openAddServiceSheet(result.addedServices);
        } else if (!result.nonAddedServices.isEmpty() && this.sessionManager.hasSessionConsent()) {
            this.mRouter.openRemoveServiceSheet(result.nonAddedServices);
        } else {
            this.mRouter.openNextScreen();
        }
    }

    @Override
    public final void onLoginSubmit() {
        this.mForm.dismissKeyboard();
        // Only the username text typed so far is passed to the service detail screen.
        this.mRouter.openServiceDetail(this.mView.getUsernameField().getText());
    }

    @Override
    public final void onSessionFailed(String error) {
        // Restores the default or alternate title, re-enables the form and focuses input for a new
        // attempt, then logs login_failed with the error under a screen name chosen by connect
        // mode.
        this.mView.setTitle(this.stringProvider.getString(this.mView.isAlternateLayout() ? AppResources.StringIds.TITLE_ALT : AppResources.StringIds.TITLE, new Object[0]));
        this.mForm.enableForm();
        this.mForm.focusInput();
        String screen = this.mView.isConnectMode() ? "Connect Service via Login" : "Onboarding";
        AnalyticsTracker tracker = this.analyticsTracker;
        AnalyticsEvent event = new AnalyticsEvent();
        String label = LoginField.username.name();
        event.params.put("label", label);
        event.params.put("error", error);
        tracker.trackEvent(screen, "login_failed", event);
    }

    @Override
    public final void onForgotPasswordClicked() {
        // The web view URL is used only when the setting exists, enables the web view and gives a
        // non-null, non-empty URL; every other case falls through to the mode-based navigation
        // below.
        if (this.authSettings.getForgotPasswordSetting() != null && this.authSettings.getForgotPasswordSetting().enableWebview()) {
            String url = this.authSettings.getForgotPasswordSetting().webviewUrl();
            if (url != null && !url.isEmpty()) {
                this.mRouter.openUrl(Objects.requireNonNull(this.authSettings.getForgotPasswordSetting().webviewUrl()));
                return;
            }
        }

        // In connect mode the login activity opens with its return flow chosen by whether the view
        // is active; otherwise the service list fragment opens.
        if (this.mView.isConnectMode()) {
            this.mRouter.openLoginActivity(this.mView.isViewActive());
            return;
        }
        this.mRouter.openServiceList();
    }

    @Override
    public final void onCancelClicked() {
        this.mForm.dismissKeyboard();
        this.mRouter.openHomeFragment();
    }

    @Override
    public final void onContinueClicked() {
        // A valid form leads to the home fragment and an invalid one to the next screen.
        if (this.mInteractor.formValid()) {
            this.mRouter.openHomeFragment();
            return;
        }
        this.mRouter.openNextScreen();
    }

    @Override
    public final void onLoginFailed(String error) {
        // Runs the same steps as onSessionFailed and logs the same login_failed event, so with
        // equal error text the two paths give identical analytics.
        this.mView.setTitle(this.stringProvider.getString(this.mView.isAlternateLayout() ? AppResources.StringIds.TITLE_ALT : AppResources.StringIds.TITLE, new Object[0]));
        this.mForm.enableForm();
        this.mForm.focusInput();
        String screen = this.mView.isConnectMode() ? "Connect Service via Login" : "Onboarding";
        AnalyticsTracker tracker = this.analyticsTracker;
        AnalyticsEvent event = new AnalyticsEvent();
        String label = LoginField.username.name();
        event.params.put("label", label);
        event.params.put("error", error);
        tracker.trackEvent(screen, "login_failed", event);
    }

    @Override
    public final StreamTransformer<StreamData<ServiceResults.ServiceResult>> createLoginStream() {
        // init is called before each create; this stream passes the session manager's login
        // converter as the second argument, where createDataStream and createDiscoverStream pass
        // null.
        BackgroundExecutor.init();
        return BackgroundExecutor.create(this.mView.getViewContext(), this.sessionManager.getLoginConverter(), Schedulers.io(), null, true);
    }

    @Override
    public final StreamTransformer<LoginResult> createDataStream() {
        BackgroundExecutor.init();
        return BackgroundExecutor.create(this.mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public final void onDestroy() {
        // Disposing stops the validity subscription so LoginSubmitConsumer cannot fire after
        // destroy, and nulling the field makes a second call a no-op.
        super.onDestroy();
        CompositeDisposable disposables = this.disposables;
        if (disposables != null) {
            disposables.dispose();
            this.disposables = null;
        }
    }

    @Override
    public final StreamTransformer<DiscoverServicesResponse> createDiscoverStream() {
        BackgroundExecutor.init();
        return BackgroundExecutor.create(this.mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public final StreamTransformer<DiscoverServicesResponse> createRetrofitDiscoverStream() {
        return new RetrofitStream<>(this.mView.getViewContext());
    }

    @Override
    public final StreamTransformer<String> createCloseHostStream() {
        // Unlike the other streams, this one gets a runnable calling the interactor's
        // refreshSession and an Action2 named Action.CloseHost; the interactor reference is taken
        // now, so a later change to mInteractor is not seen.
        BackgroundExecutor.init();
        Context viewContext = this.mView.getViewContext();
        ConnectServiceLoginContract.Interactor interactor = this.mInteractor;
        CloseHostRunnable closeHostRunnable = new CloseHostRunnable(interactor);
        Action2 closeHostAction = new Action2("Action.CloseHost");
        return BackgroundExecutor.create(viewContext, closeHostRunnable, Schedulers.io(), closeHostAction, true);
    }

    @Override
    public final void onServicesDiscovered(DiscoverServicesResponse response) {
        // Logs service_added_successfully with the added count as text (a null list counts as 0,
        // three services give "3") and the response message, then removes the central access token
        // before any navigation.
        AnalyticsEvent event = AnalyticsEvent.create();
        String label = LoginField.username.name();
        event.params.put("label", label);
        List<OfferKey> addedServices = response.getAddedServices();
        String count = Integer.toString(addedServices != null ? response.getAddedServices().size() : 0);
        event.params.put("count", count);
        String message = response.getMessage();
        event.params.put("error", message);
        String screen = this.mView.isConnectMode() ? "Connect Service via Login" : "Onboarding";
        this.analyticsTracker.trackEvent(screen, "service_added_successfully", event);
        this.cmsDataManager.removeCentralAccessToken();
        // An active view only receives a flag that is true for a non-null, non-empty added list;
        // an inactive view instead opens the result screen with both lists converted.
        if (this.mView.isViewActive()) {
            boolean servicesAdded = false;
            if (response.getAddedServices() != null && !response.getAddedServices().isEmpty()) {
                servicesAdded = true;
            }

            this.mView.setServicesAdded(Boolean.valueOf(servicesAdded));
            return;
        }
        this.mRouter.openServiceResultScreen(this.toManageableAssets(response.getAddedServices()), this.toManageableAssets(response.getNonAddedServices()));
    }

    /**
     * Maps each offer key through the asset mapper, keeping the order; a null input list gives an
     * empty list.
     */
    private List<IManageableAsset> toManageableAssets(List<OfferKey> services) {
        List<IManageableAsset> assets = new ArrayList<>();
        if (services != null) {
            for (OfferKey service : services) {
                assets.add(this.assetMapper.findManageableAsset(service));
            }
        }

        return assets;
    }

    @Override
    public final void clearForm() {
        this.mForm.clear();
    }

    @Override
    public final void showError(String message) {
        // The message is set before the error view is made visible.
        this.mView.setErrorMessage(message);
        this.mView.setErrorVisible(true);
    }

    @Override
    public final void refreshSession() {
        this.mInteractor.refreshSession();
    }

    @Override
    public final StreamTransformer<LoginResult> createErrorStream() {
        // Builds the error transformer with the view context, LegacyAppMessageActivity.class, the
        // key "errorResponse" and the global settings.
        return new ErrorResponseStream<>(this.mView.getViewContext(), null, LegacyAppMessageActivity.class, "errorResponse", this.globalSettings);
    }

    @Override
    public final StreamTransformer<LoginResult> createEmptyStream() {
        return new EmptyStream<>(this.mView.getViewContext(), null);
    }

    @Override
    public final String getErrorMessage(Throwable throwable) {
        // Only a RetrofitException with a non-null cause yields text: the cause's message, or an
        // empty string when that message is null or empty. Any other throwable, or a
        // RetrofitException without cause, returns null, so callers must handle both null and
        // empty results.
        if (throwable instanceof RetrofitException) {
            RetrofitException exception = (RetrofitException) throwable;
            if (exception.cause != null) {
                String message = exception.cause.getMessage();
                if (message == null || message.isEmpty()) {
                    return "";
                }
                return exception.cause.getMessage();
            }
        }
        return null;
    }
}
