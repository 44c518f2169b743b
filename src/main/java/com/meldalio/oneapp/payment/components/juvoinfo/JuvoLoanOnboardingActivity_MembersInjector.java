/*
 * Writes the presenter and the navigator into an onboarding activity's fields; PaymentComponent's
 * default inject builds both around one navigator and passes them here.
 */
package com.meldalio.oneapp.payment.components.juvoinfo;

import com.meldalio.oneapp.payment.JuvoLoanPresenter;

/**
 * Sets the onboarding's presenter and its navigator.
 */
public final class JuvoLoanOnboardingActivity_MembersInjector {

    private JuvoLoanOnboardingActivity_MembersInjector() {
    }

    public static void inject(JuvoLoanOnboardingActivity instance, JuvoLoanPresenter presenter, app.core.OnboardingNavigator navigator) {
        instance.presenter = presenter;
        instance.navigator = navigator;
    }
}
