package app.core;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservice.PrimaryServiceListItemView;

import com.meldalio.oneapp.service.components.manageservice.reconnectservice.success.SelfReconnectSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.subscriptionstatuschangesuccess.SubscriptionStatusChangeSuccessActivity;
import com.meldalio.oneapp.service.components.manageservice.tariffCancelOrder.success.TariffCancelOrderSuccessActivity;

/**
 * Double-dispatch contract over the service screens, cards, adapters and list items. Each type is
 * listed under exactly one of five method names: visit, visitPage, visitWidget, visitItem and
 * visitScreen. A caller must therefore use the name that carries its own type, and which name that
 * is cannot be guessed from the class kind. Activities sit under visitWidget and visitItem, and
 * adapters sit under visitScreen.
 */
public interface ScreenVisitor {
    // service: the overloads of the screens in the build. The first version of this file declares
    // the overloads of about 170 service screens, most of which are absent from the tree; each one
    // comes back here when its screen comes into the build.

    void visitItem(SubscriptionStatusChangeSuccessActivity subscriptionStatusChangeSuccessActivity);

    void visitScreen(TariffCancelOrderSuccessActivity tariffCancelOrderSuccessActivity);

    void visit(PrimaryServiceListItemView primaryServiceListItemView);

    void visit(SelfReconnectSuccessActivity selfReconnectSuccessActivity);

    void visitPage(com.meldalio.oneapp.service.components.tariffconfirmsuccess.TariffConfirmPendingSuccessActivity tariffConfirmPendingSuccessActivity);

    void visit(com.meldalio.oneapp.service.components.tariffconfirmpending.TariffConfirmPendingActivity tariffConfirmPendingActivity);

    void visit(com.meldalio.oneapp.service.elements.TariffConfirmSuccessHeaderListItemView tariffConfirmSuccessHeaderListItemView);

    void visitPage(com.meldalio.oneapp.service.elements.TariffConfirmSuccessCompletedListItemView tariffConfirmSuccessCompletedListItemView);

    void visitPage(com.meldalio.oneapp.service.components.manageservice.ManageServiceActivity manageServiceActivity);

    /** service: the bottom-sheet e-mail validation (its texts and the service builder). */
    default void visitPage(com.meldalio.oneapp.service.components.profilevalidate.ProfileValidateFragment fragment) {
        fragment.mLanguageService = ((AppComponentImpl) this).languageService();
        fragment.serviceBuilder = ((AppComponentImpl) this).getServiceBuilder();
    }

    /** service: the bottom-sheet PUK codes (texts, the service builder and the number format). */
    default void visitPage(com.meldalio.oneapp.service.components.pukcoderetrieval.PukCodeRetrievalFragment fragment) {
        fragment.mLanguageService = ((AppComponentImpl) this).languageService();
        fragment.mBuilder = ((AppComponentImpl) this).getServiceBuilder();
        fragment.mPhoneNumberTool = fragment.mBuilder.phoneNumberTool;
    }

    void visitPage(com.meldalio.oneapp.service.components.manageservice.components.planinformation.PlanInfoView planInfoView);

    void visitScreen(com.meldalio.oneapp.service.components.landing.ServiceLandingFragment serviceLandingFragment);

    void visit(com.meldalio.oneapp.service.components.landing.ServicesListPage servicesListPage);

    void visitPage(com.meldalio.oneapp.service.elements.StaticContentCard.StaticContentCardListItemView staticContentCardListItemView);

    /** The add-on activation's offer row (service): its texts, dates and the service settings. */
    default void visitPage(com.meldalio.oneapp.service.components.addon.activateaddon.elements.OfferBriefDetailListItemView view) {
        AppComponentImpl component = (AppComponentImpl) this;
        view.mLanguageService = component.languageService();
        view.mDateFormatUtil = new DateFormatUtil(component.languageService());
        view.mServiceCmsSettingsProvider = component.getServiceBuilder().configProvider;
    }


    void visitWidget(com.meldalio.oneapp.service.elements.VasOptionItemView vasOptionItemView);

    /** The shared data screen (vas): its language service and base members, and the service builder that gives its presenter. */
    default void visitItem(com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.ManageSharedDataActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        activity.mServiceBuilder = component.getServiceBuilder();
    }

    /** A shared data row (vas): its language service and the service builder that gives its presenter. */
    default void visitPage(com.meldalio.oneapp.service.components.manageservice.components.manageshareddata.element.SharedWithServiceItemView view) {
        AppComponentImpl component = (AppComponentImpl) this;
        view.mLanguageService = component.languageService();
        view.mServiceBuilder = component.getServiceBuilder();
    }

    // smaller: the Juvo status and history screen, its cards and rows (their members come from
    // JuvoScreens).

    default void visitWidget(com.meldalio.oneapp.service.components.juvostatusandhistory.JuvoStatusAndHistoryActivity activity) {
        JuvoScreens.inject(activity);
    }

    default void visitScreen(com.meldalio.oneapp.service.components.juvostatuscard.JuvoStatusCardAdapter adapter) {
        JuvoScreens.inject(adapter);
    }

    /** The roaming limit sheet (roaming): the service builder gives it its presenter. */
    default void visitScreen(com.meldalio.oneapp.service.components.manageservice.components.roaminglimit.RoamingLimitFragment fragment) {
        AppComponentImpl component = (AppComponentImpl) ServiceLocator.getComponent();
        fragment.mAlertManager = component.getNotifier();
        fragment.mLanguageService = component.languageService();
        fragment.mBuilder = component.getServiceBuilder();
        fragment.mPhoneNumberTool = component.getServiceBuilder().phoneNumberTool;
    }

    default void visitWidget(com.meldalio.oneapp.service.components.juvohistorycard.JuvoHistoryCardAdapter adapter) {
        JuvoScreens.inject(adapter);
    }

    default void visitPage(com.meldalio.oneapp.service.components.juvostatuscard.listitems.JuvoStatusCardListItemView view) {
        JuvoScreens.inject(view);
    }

    void visitPage(com.meldalio.oneapp.service.components.tariffchangeDetail.TariffChangeDetailActivity tariffChangeDetailActivity);

    void visitScreen(com.meldalio.oneapp.service.components.tariffchangesummary.TariffChangeSummaryActivity tariffChangeSummaryActivity);

    default void visitWidget(com.meldalio.oneapp.service.components.juvohistorycard.listitems.JuvoHistoryCardListItemView view) {
        JuvoScreens.inject(view);
    }
}
