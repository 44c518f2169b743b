package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

/**
 * Presenter of the registration method selector shown as a step: shows the methods that the
 * sign-in settings turn on and the purchase entry when they offer one; a chosen method opens its
 * PIN request.
 */
public final class RegistrationMethodPresenter extends BasePresenter<RegistrationMethodContract.Screen,
        RegistrationMethodSelectorContract.Navigator, RegistrationMethodSelectorContract.Interactor>
        implements RegistrationMethodContract.Presenter {

    private final IAuthSettings authSettings;

    public RegistrationMethodPresenter(RegistrationMethodContract.Screen screen, RegistrationMethodSelectorContract.Interactor interactor,
            RegistrationMethodSelectorContract.Navigator navigator, IAuthSettings authSettings) {
        super(screen, navigator, interactor);
        this.authSettings = authSettings;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mView.onMethodsLoaded(mInteractor.getRegistrationMethods(authSettings));
        if (authSettings.isPurchaseSubscriptionServiceEnabled()) {
            mView.loadMethods();
        }
    }

    @Override
    public void onMethodSelected(RegistrationMethod method) {
        mRouter.openRequestPin(method == RegistrationMethod.SMS_OTP ? RequestPinTypes.PinChannel.SMS : RequestPinTypes.PinChannel.EMAIL);
    }

    @Override
    public void onPurchaseClicked() {
        openUrl(authSettings.getPurchaseSubscriptionServiceUrl());
    }
}
