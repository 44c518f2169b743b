package com.meldalio.oneapp.homegatewayinterface;

/**
 * The pages of the router's onboarding in a fixed-internet service: the short onboarding of a
 * service, the intro, the router's settings, time rules, activation and the mesh setup.
 */
public enum HgwOnboardingStep {
    SHORTONBOARDING,
    INTRO,
    SETTINGS,
    TIMERULES,
    ACTIVATION,
    SETUPMESH
}
