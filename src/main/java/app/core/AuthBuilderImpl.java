package app.core;

/**
 * The builder of the sign-in area's error screens and of the sign-in steps shown as fragments:
 * makes a screen's presenter and hands it to the screen. The component hands it out as the
 * {@link AuthBuilder}.
 */
public final class AuthBuilderImpl extends AuthBuilder {

    public static void buildServiceFeedbackError(ServiceFeedbackErrorContract.Screen screen) {
        screen.setPresenter(new ServiceFeedbackErrorPresenter(screen));
    }

    public void buildSocialLoginConfirmation(SocialLoginConfirmationContract.Screen screen) {
        screen.setPresenter(new SocialLoginConfirmationPresenter(screen,
                new SocialLoginConfirmationInteractor(authRepository, sessionManager, deviceInfoProvider),
                new SocialLoginConfirmationNavigator(screen.getViewContext(), routeProvider.get()),
                loginService, analyticsManager));
    }

    public void buildRegistrationMethodSelector(RegistrationMethodContract.Screen screen) {
        screen.setPresenter(new RegistrationMethodPresenter(screen, new RegistrationMethodInteractor(),
                new RegistrationMethodNavigator(screen.getViewContext(), this), configProvider.getAuthSettings()));
    }
}
