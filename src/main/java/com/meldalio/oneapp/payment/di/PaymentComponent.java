package com.meldalio.oneapp.payment.di;

import com.meldalio.oneapp.payment.components.addnewcreditcard.AddNewCreditCardActivity;

/**
 * What the payment area's screens ask of the app's component: their builder.
 */
public interface PaymentComponent {

    void inject(AddNewCreditCardActivity activity);

    void inject(com.meldalio.oneapp.payment.components.creditcardsettings.CreditCardSettingsActivity activity);

    void inject(com.meldalio.oneapp.payment.components.creditcardsettings.elements.RemovableTokenizedCardListItemView view);

    void inject(com.meldalio.oneapp.payment.components.selectdefaultpaymentmethods.SelectDefaultPaymentMethodsActivity fragment);

    /** The Juvo loan onboarding: its presenter and navigator read the CMS's service settings. */
    default void inject(com.meldalio.oneapp.payment.components.juvoinfo.JuvoLoanOnboardingActivity activity) {
        app.core.AppComponentImpl component = (app.core.AppComponentImpl) this;
        component.injectScreen(activity);
        com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings settings = component.getServiceBuilder().configProvider.getServiceSettings();
        app.core.JuvoLoanOnboardingNavigator navigator = new app.core.JuvoLoanOnboardingNavigator(activity, settings);
        com.meldalio.oneapp.payment.components.juvoinfo.JuvoLoanOnboardingActivity_MembersInjector.inject(activity,
                new com.meldalio.oneapp.payment.JuvoLoanPresenter(navigator, settings), navigator);
    }

    /** The Juvo loan row: its info button opens the terms, the CMS's Juvo info address. */
    default void inject(com.meldalio.oneapp.payment.elements.JuvoLoanListItemView view) {
        com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings settings =
                ((app.core.AppComponentImpl) this).getServiceBuilder().configProvider.getServiceSettings();
        com.meldalio.oneapp.payment.elements.JuvoLoanListItemView_MembersInjector.injectInjector(view,
                new com.meldalio.oneapp.payment.JuvoLoanPresenter(new app.core.JuvoLoanOnboardingNavigator(view.getContext(), settings), settings));
    }
}
