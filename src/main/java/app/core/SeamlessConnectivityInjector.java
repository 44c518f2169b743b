/*
 * Fills the main screen's cards from the feature's shared builder. Each default method casts this
 * injector to SeamlessConnectivityComponent to get the builder, then copies what that card needs:
 * the builder itself, and some of its language service, analytics helper and recorded data.
 */
package app.core;

import com.meldalio.oneapp.seamlessconnectivity.components.featuredetails.SeamlessConnectivityFeatureDetailsActivity;

/** What the seamless connectivity feature details screen takes from the app's component. */
public interface SeamlessConnectivityInjector {
    void inject(SeamlessConnectivityFeatureDetailsActivity activity);

    // The main screen's cards, filled from the feature's builder (SeamlessConnectivityComponent).

    default void inject(com.meldalio.oneapp.seamlessconnectivity.components.managesccredentialswidget.ManageSCCredentialsWidget widget) {
        // The implementing component must also implement SeamlessConnectivityComponent, or this
        // cast throws ClassCastException.
        SeamlessConnectivityBuilder builder = ((SeamlessConnectivityComponent) this).seamlessConnectivityBuilder();
        widget.mSeamlessConnectivityBuilder = builder;
        widget.mLanguageService = builder.languageService;
        // The analytics helper comes from the service's supplier and is read once, when the card
        // is injected.
        widget.mAnalyticsUtil = builder.service.analyticsUtil.get();
    }

    /**
     * This card gets no language service.
     */
    default void inject(com.meldalio.oneapp.seamlessconnectivity.components.managescnotificationswidget.ManageSCNotificationsWidget widget) {
        SeamlessConnectivityBuilder builder = ((SeamlessConnectivityComponent) this).seamlessConnectivityBuilder();
        widget.mSeamlessConnectivityBuilder = builder;
        widget.mAnalyticsUtil = builder.service.analyticsUtil.get();
    }

    /**
     * This card gets no analytics helper.
     */
    default void inject(com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.ManageSCSummaryWidget widget) {
        SeamlessConnectivityBuilder builder = ((SeamlessConnectivityComponent) this).seamlessConnectivityBuilder();
        widget.mSeamlessConnectivityBuilder = builder;
        widget.mLanguageService = builder.languageService;
    }

    default void inject(com.meldalio.oneapp.seamlessconnectivity.components.managescsummarywidget.scsummary.SCSummaryFragment fragment) {
        SeamlessConnectivityBuilder builder = ((SeamlessConnectivityComponent) this).seamlessConnectivityBuilder();
        fragment.mSeamlessConnectivityBuilder = builder;
        fragment.mLanguageService = builder.languageService;
        // This is the same recorded-state object that the builder holds, so what the fragment
        // reads reflects the builder's updates.
        fragment.mSeamlessConnectivityData = builder.data;
    }

    default void inject(com.meldalio.oneapp.seamlessconnectivity.components.managesctechnicaldetailswidget.ManageSCTechnicalDetailsWidget widget) {
        SeamlessConnectivityBuilder builder = ((SeamlessConnectivityComponent) this).seamlessConnectivityBuilder();
        widget.mSeamlessConnectivityBuilder = builder;
        widget.mLanguageService = builder.languageService;
        widget.mAnalyticsUtil = builder.service.analyticsUtil.get();
        // Only this card receives all four of the builder, the language service, the analytics
        // helper and the data.
        widget.mSeamlessConnectivityData = builder.data;
    }
}
