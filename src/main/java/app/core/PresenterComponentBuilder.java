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

    /** Gives the router consents' sheet its presenter, which saves them through the backend's hgw calls. */
    default void view(ConsentContracts.View view) {
        HgwDataManager dataManager = ((AppComponentImpl) ServiceLocator.getComponent()).hgwDataManager();
        view.setPresenter(new HgwOnboardingConsentPresenter(view, new ConsentUpdatePresenter(dataManager), dataManager,
                ((AppComponentImpl) ServiceLocator.getComponent()).homeGatewayComponents().analyticsManager));
    }

    /** The pages of the router's onboarding in a service (OnboardingFragmentFactory's steps). */
    com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createShortOnboardingFragment(String serviceName);

    com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createIntroFragment();

    com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createSettingsFragment();

    com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createTimeRulesFragment();

    com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createActivationFragment();

    com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment createSetupMeshFragment();

    /** Gives such a page the presenter of its step and the maker of its links. */
    void inject(com.meldalio.oneapp.homegateway.components.onboarding.consents.components.onboardingbase.OnboardingBaseFragment fragment);
}
