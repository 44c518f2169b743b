package app.core;

import com.meldalio.oneapp.homegatewayinterface.IHomeGatewayBuilder;

/**
 * The home router area's builder as its screens' presenters and routers take it: the area's
 * intents and objects (HomeGatewayComponents implements it).
 */
public interface PresenterComponentBuilder extends IHomeGatewayBuilder {

    /** Gives a home's device list its presenter. */
    void attachView(HostsContract.HostsView view);

    /** Gives a device's details (of a home) their presenter. */
    void build(HostDetailsContract.View view);

    /** Gives a device's rename sheet its presenter. */
    void attachView(DeviceCategoryContracts.DeviceCategoryView view);

    /** Gives a router setup's onboarding page the presenter of its step. */
    void inject(com.meldalio.oneapp.homegateway.components.onboarding.components.onboardingbase.OnboardingBaseFragment fragment);
}
