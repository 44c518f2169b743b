package app.core;

import com.meldalio.oneapp.auth.components.servicefeedbackerror.ServiceFeedbackErrorActivity;

/**
 * What the app component injects in the screens that read it under this name; each area adds
 * the inject method of its screen once that screen is in the build.
 */
public interface ApplicationComponent {

    void inject(ServiceFeedbackErrorActivity activity);

    void inject(WhitelistDeviceUseCase useCase);

    void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.selfcarehgwhosts.SelfCareHgwHostsActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.hostdetails.HostDetailsActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.edithost.EditHostFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.manageservice.components.consents.ConsentFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase.OnboardingBaseFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment fragment);

    void inject(com.meldalio.oneapp.auth.components.socialloginconfirmation.SocialLoginConfirmationFragment fragment);

    void inject(com.meldalio.oneapp.auth.components.registrationmethodselector.RegistrationMethodSelectorFragment fragment);
}
