package app.core;

/**
 * The steps of an onboarding screen: on to the next step, or its terms and conditions.
 */
public interface OnboardingNavigator {

    void openNextStep();

    void openTermsAndConditions();
}
