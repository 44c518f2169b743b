/*
 * Generic member injector for ServicesPage. Its static helpers write a language service, phone
 * number tool, analytics tracker and menu event emitter straight into the page's fields, and each
 * one is independent of the others. The type parameter only ties each helper to a page whose
 * presenter is a ServicesListPresenter. It adds no runtime check, since the assignments do not
 * depend on it.
 */
package app.core;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.service.components.landing.ServicesPage;

public final class ServicesPageInjector<P extends ServicesContracts.ServicesListPresenter> implements MembersInjector<ServicesPage<P>> {

    public static <P extends ServicesContracts.ServicesListPresenter> void injectLanguageService(ServicesPage<P> instance,
            LanguageService languageService) {
        instance.mLanguageService = languageService;
    }

    public static <P extends ServicesContracts.ServicesListPresenter> void injectPhoneNumberTool(ServicesPage<P> instance,
            PhoneNumberTool phoneNumberTool) {
        instance.mPhoneNumberTool = phoneNumberTool;
    }

    public static <P extends ServicesContracts.ServicesListPresenter> void injectAnalyticUtil(ServicesPage<P> instance,
            AnalyticsTracker analyticUtil) {
        instance.mAnalyticUtil = analyticUtil;
    }

    public static <P extends ServicesContracts.ServicesListPresenter> void injectMenuEventEmitter(ServicesPage<P> instance,
            IMenuEventEmitter menuEventEmitter) {
        instance.mMenuEventEmitter = menuEventEmitter;
    }

}
