/*
 * Builds the payment and top-up objects from one API client factory and response handler. The
 * payment builder and the top-up module share one PaymentSettings instance. cardSettingsPresenter
 * builds a new presenter on each call, on the same shared paymentData.
 */
package app.core;

import android.app.Application;

/**
 * The payment and top-up areas' objects, built once by the component when a payment screen first
 * asks for them.
 */
final class PaymentComponents {

    final Application application;
    final ApiClientFactory apiClientFactory;
    final RemoteApi.ApiResponseHandler responseHandler;
    final LanguageService languageService;
    final AnalyticsTracker analyticsTracker;
    /**
     * Field initialisers run before the constructor body, so the lambda and the top-up module
     * below never see this null.
     */
    final PaymentSettings paymentSettings = new PaymentSettings();
    final PaymentDataComponent paymentData;
    final PaymentBuilder paymentBuilder;
    final com.meldalio.oneapp.topup.TopUpModuleImpl topUpModule;

    PaymentComponents(Application application, ApiClientFactory apiClientFactory, RemoteApi.ApiResponseHandler responseHandler,
            LanguageService languageService, AnalyticsTracker analyticsTracker) {
        this.application = application;
        this.apiClientFactory = apiClientFactory;
        this.responseHandler = responseHandler;
        this.languageService = languageService;
        this.analyticsTracker = analyticsTracker;
        paymentData = new PaymentDataComponent(apiClientFactory, responseHandler);
        // The lambda reads the field on each call, so the builder always gets this one settings
        // instance.
        paymentBuilder = new PaymentBuilder(paymentData, () -> paymentSettings, languageService);
        topUpModule = new com.meldalio.oneapp.topup.TopUpModuleImpl(apiClientFactory, responseHandler, languageService);
        // Assigned after construction, giving the top-up module the same settings object as the
        // builder.
        topUpModule.paymentSettings = paymentSettings;
        topUpModule.analyticsTracker = analyticsTracker;
        topUpModule.featureManager = new FeatureManager(application);
    }

    /**
     * The saved cards screen's presenter, with the card settings interactor that loads and
     * removes the cards.
     */
    CreditCardListPresenter cardSettingsPresenter(CreditCardSettingsContract.ViewPresenter view, TrackingHelper trackingHelper,
            ProfileService profileService, com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings cmsSettings) {
        // Each call makes a fresh repository and interactor, but both wrap the one shared
        // paymentData and its streams.
        return new CreditCardListPresenter(view, new CreditCardSettingsPresenter(paymentData, new CardRepository(paymentData), trackingHelper,
                profileService, cmsSettings), paymentData);
    }
}
