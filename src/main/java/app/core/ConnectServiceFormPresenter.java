/*
 * Drives the connect-service screen. On creation it builds the PIN form with a validation field
 * and a keyboard chosen per service type. It submits the typed PIN through the injected PIN input
 * presenter and reacts to the outcome that presenter reports back. A successful PIN or service
 * discovery clears the central access token, then either returns a result to the caller or routes
 * to the connected service or the added-services screen. The resumeHandled flag is set on submit
 * and cleared by hideProgress, so onResume refreshes the form only while no submission is pending.
 */
package app.core;

import com.meldalio.oneapp.auth.api.response.DiscoverServicesResponse;
import com.meldalio.oneapp.authinterface.cms.IAuthSettings;
import com.meldalio.oneapp.authinterface.cms.IConnectServiceMethods;
import com.meldalio.oneapp.authinterface.cms.enums.ConnectService;
import com.meldalio.oneapp.cmsinterface.ICmsDataManager;
import com.meldalio.oneapp.coreinterface.data.enums.KeyboardType;
import com.meldalio.oneapp.serviceinterface.data.entities.profile.IManageableAsset;

import java.util.ArrayList;
import java.util.List;
import io.reactivex.schedulers.Schedulers;

public final class ConnectServiceFormPresenter extends BaseConnectServicePresenter<ConnectServiceContract.ConnectServiceView, ConnectServiceContract.ConnectServiceRouter, ConnectServiceContract.PinInputPresenter> implements ConnectServiceContract.ConnectServicePresenter {

    /**
     * Supplies per-service settings: the identifier input pattern and the PIN keyboard type for
     * each service type.
     */
    protected final IConnectServiceMethods connectServiceMethods;

    /**
     * Resolves display labels and looks up manageable assets for discovered offer keys.
     */
    protected final ProfileService assetMapper;

    protected final ICmsDataManager cmsDataManager;

    /**
     * True from onSubmit until hideProgress runs; while true, onResume skips refreshing the form.
     */
    protected boolean resumeHandled;

    public ConnectServiceFormPresenter(ConnectServiceContract.ConnectServiceView view, ConnectServiceContract.PinInputPresenter interactor, ConnectServiceContract.ConnectServiceRouter navigator, LanguageService languageService, IAuthSettings authSettings, AnalyticsTracker tracker, IConnectServiceMethods connectServiceMethods, ProfileService profileService, PhoneNumberTool toolkit, ICmsDataManager cmsDataManager) {
        super(view, navigator, interactor, languageService, authSettings, tracker, toolkit);
        this.connectServiceMethods = connectServiceMethods;
        assetMapper = profileService;
        this.cmsDataManager = cmsDataManager;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        FormButton field = mView.getPinInputView();
        // MOBILE and IDENTIFIER use a pattern field when a pattern is configured and otherwise
        // fall back to the default field with the generic error; every other service type gets the
        // default field. For example, IDENTIFIER with a null input pattern gets
        // FormFieldType.DEFAULT with default_pattern_error.
        switch (mView.getServiceType()) {
            case MOBILE:
                if (mobilePattern != null) {
                    field.addField(FormFieldBuilder.create(new PatternFormFieldType(mobilePattern), resources.getString(R.string.mobile_pattern_error)));
                } else {
                    field.addField(FormFieldBuilder.create(FormFieldType.DEFAULT, resources.getString(R.string.default_pattern_error)));
                }
                break;
            case IDENTIFIER:
                if (connectServiceMethods.getIdentifierSettings().getIdentifierInputPattern() != null) {
                    field.addField(FormFieldBuilder.create(new PatternFormFieldType(connectServiceMethods.getIdentifierSettings().getIdentifierInputPattern()), resources.getString(R.string.identifier_pattern_error)));
                } else {
                    field.addField(FormFieldBuilder.create(FormFieldType.DEFAULT, resources.getString(R.string.default_pattern_error)));
                }
                break;
            default:
                field.addField(FormFieldBuilder.create(FormFieldType.DEFAULT, resources.getString(R.string.default_pattern_error)));
                break;
        }
        // The form wraps the field and the view's error dialog, and its listener enables or
        // disables submit as validity changes.
        mForm = ConsentForm.create().withButton(field).withErrorDialog(mView.getPinForm());
        mForm.setListener(new FormVisibilityListener(this));
        // ALPHANUMERIC stays in place for any service type not listed in the switch below, since
        // it has no default branch.
        KeyboardType keyboardType = KeyboardType.ALPHANUMERIC;
        switch (mView.getServiceType()) {
            case MOBILE:
                keyboardType = connectServiceMethods.getMobileSettings().getPinKeyboardType();
                break;
            case FIXED_VOICE:
                keyboardType = connectServiceMethods.getFixedVoiceSettings().getPinKeyboardType();
                break;
            case FIXED_INTERNET:
                keyboardType = connectServiceMethods.getFixedInternetSettings().getPinKeyboardType();
                break;
            case TELEVISION:
                keyboardType = connectServiceMethods.getTelevisionSettings().getPinKeyboardType();
                break;
            case MOBILE_INTERNET:
                keyboardType = connectServiceMethods.getMobileInternetSettings().getPinKeyboardType();
                break;
            case IDENTIFIER:
                keyboardType = connectServiceMethods.getIdentifierSettings().getPinKeyboardType();
                break;
        }
        mView.setKeyboardType(keyboardType);
        updateViewState();
    }

    @Override
    public final void onResume() {
        // Skips the refresh while a submission is pending, that is after onSubmit and before
        // hideProgress has been called back.
        if (!resumeHandled) {
            mForm.refresh();
        }
    }

    @Override
    public final void updateMaskedIdentifier(String value) {
        if (mView.getServiceType().equals(ConnectService.MOBILE)) {
            mView.showServiceConfirmation(resources.getString(R.string.mobile_confirmation_title, value), value, assetMapper.resolveLabel(value));
        }
    }

    @Override
    public final void onSubmit() {
        // The PIN is read from the field before clearInput empties it. resumeHandled is set last
        // so a later onResume does not refresh the form mid-request.
        mInteractor.submitPin(mView.getPinInputView().getValue());
        mView.clearInput();
        resumeHandled = true;
    }

    @Override
    public final void onPinAccepted() {
        // The token is removed before the result is returned or the next screen opens.
        cmsDataManager.removeCentralAccessToken();
        // When the caller asked for a result, the screen reports true instead of navigating.
        if (mView.isResultRequested()) {
            mView.setResult(true);
        } else {
            mRouter.openConnectedService(mView.getServiceNumber());
        }
    }

    @Override
    public final void showPinErrorMessage() {
        // Clears old errors and marks the form invalid, then picks the title message by service
        // type; IDENTIFIER and any other unlisted type get default_pin_error.
        mForm.clearErrors();
        mForm.markInvalid();
        int error;
        switch (mView.getServiceType()) {
            case MOBILE:
                error = R.string.mobile_pin_error;
                break;
            case FIXED_VOICE:
                error = R.string.fixed_voice_pin_error;
                break;
            case FIXED_INTERNET:
                error = R.string.fixed_internet_pin_error;
                break;
            case TELEVISION:
                error = R.string.television_pin_error;
                break;
            case MOBILE_INTERNET:
                error = R.string.mobile_internet_pin_error;
                break;
            default:
                error = R.string.default_pin_error;
                break;
        }
        mView.setTitle(resources.getString(error));
    }

    @Override
    public final ResultTransformer<Boolean> validatePinAvailability() {
        NetworkErrorComposerFactory.getInstance();
        // Builds the transformer from the view context and the io scheduler; it is composed after
        // observePinRequired in each PIN submit chain.
        return NetworkErrorComposerFactory.compose(mView.getViewContext(), null, Schedulers.io(), null, true);
    }

    @Override
    public final void hideProgress() {
        resumeHandled = false;
    }

    @Override
    public final void onServicesDiscovered(DiscoverServicesResponse response) {
        // Records the outcome before the token is cleared. label is the service type name, count
        // is the number of added services (0 when the list is null), and error is the response
        // message. For example, three added services give count "3".
        final AnalyticsEvent event = AnalyticsEvent.create();
        event.params.put("label", mView.getServiceType().name());
        event.params.put("count", Integer.toString(response.getAddedServices() != null ? response.getAddedServices().size() : 0));
        event.params.put("error", response.getMessage());
        analyticsTracker.trackEvent("Connect Service via Identifier", "service_added_successfully", event);
        cmsDataManager.removeCentralAccessToken();
        // With a result requested, reports true only when at least one service was added; a null
        // or empty list gives false.
        if (mView.isResultRequested()) {
            mView.setResult(response.getAddedServices() != null && !response.getAddedServices().isEmpty());
        } else {
            // Both lists go through toManageableAssets, so null lists reach the router as empty
            // lists.
            mRouter.showAddedServices(toManageableAssets(response.getAddedServices()), toManageableAssets(response.getNonAddedServices()));
        }
    }

    /**
     * Maps each offer key to a manageable asset in the same order, adding whatever
     * findManageableAsset returns; a null source yields an empty list.
     */
    private List<IManageableAsset> toManageableAssets(List<OfferKey> source) {
        List<IManageableAsset> destination = new ArrayList<>();
        if (source != null) {
            for (OfferKey item : source) {
                destination.add(assetMapper.findManageableAsset(item));
            }
        }
        return destination;
    }

    @Override
    public final ResultTransformer<Boolean> observePinRequired() {
        // Each call makes a new transformer tied to the current view context.
        return new ViewContextFlowable<>(mView.getViewContext());
    }

    @Override
    public final void onBackPressed() {
        // MOBILE goes back through the base navigation, and every other service type finishes the
        // screen.
        if (mView.getServiceType().equals(ConnectService.MOBILE)) {
            navigateBack();
        } else {
            mView.finish();
        }
    }
}
