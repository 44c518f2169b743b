package app.core;

/**
 * What the component sets in the router setup's screens: the router area's builder (and the
 * screens' base fields).
 */
public interface OnboardingComponent {
    void inject(com.meldalio.oneapp.homegateway.components.onboarding.HgwSetupActivity activity);

    void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.stepdivider.StepDividerFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.scanqrcode.ScanQRCodeFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.enterwifidetails.EnterWifiDetailsFragment fragment);

    void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.enterdevicepassword.EnterDevicePasswordFragment fragment);
}
