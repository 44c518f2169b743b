/*
 * On creation, fills the selector with the methods the interactor derives from the settings and
 * shows the purchase container only when the settings enable the subscription purchase. A selected
 * method is mapped to a PIN channel and handed to the navigator; purchase opens the configured URL
 * through the navigator.
 */
package app.core;

import com.meldalio.oneapp.authinterface.cms.IAuthSettings;

/**
 * Presenter of the registration method selector: lists the methods and opens the PIN request of
 * the chosen one.
 */
public final class RegistrationMethodSelectorPresenter extends BasePresenter<RegistrationMethodSelectorContract.View,
        RegistrationMethodSelectorContract.Navigator, RegistrationMethodSelectorContract.Interactor>
        implements RegistrationMethodSelectorContract.Presenter {

    private final SessionManager sessionManager;
    private final IAuthSettings authSettings;
    private final LanguageService languageService;

    public RegistrationMethodSelectorPresenter(RegistrationMethodSelectorContract.View view, RegistrationMethodSelectorContract.Interactor interactor,
            RegistrationMethodSelectorContract.Navigator navigator, SessionManager sessionManager, IAuthSettings authSettings,
            LanguageService languageService) {
        super(view, navigator, interactor);
        this.sessionManager = sessionManager;
        this.authSettings = authSettings;
        this.languageService = languageService;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Computed once per onCreate; a settings change shows up only when the screen is created
        // again.
        mView.showRegistrationMethods(mInteractor.getRegistrationMethods(authSettings));
        if (authSettings.isPurchaseSubscriptionServiceEnabled()) {
            mView.showPurchaseContainer();
        }
    }

    @Override
    public void selectMethod(RegistrationMethod method) {
        // Only SMS_OTP maps to the SMS channel; every other method falls to EMAIL.
        mRouter.openRequestPin(method == RegistrationMethod.SMS_OTP ? RequestPinTypes.PinChannel.SMS : RequestPinTypes.PinChannel.EMAIL);
    }

    @Override
    public void purchase() {
        // The URL is read from the settings at click time.
        mRouter.openUrl(authSettings.getPurchaseSubscriptionServiceUrl());
    }
}
