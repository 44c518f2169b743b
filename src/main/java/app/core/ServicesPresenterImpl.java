/*
 * Concrete landing services presenter. It takes the same eleven dependencies as
 * LandingServicesPresenter and hands them on unchanged, adding only the
 * ServicesListPresenterContract type. All loading, filtering, deep-link and state behaviour comes
 * from the base class.
 */
package app.core;

import com.meldalio.oneapp.menuinterface.cms.IMenuEventEmitter;
import com.meldalio.oneapp.serviceinterface.cms.IServiceCmsSettings;

public final class ServicesPresenterImpl extends LandingServicesPresenter implements ServicesListPresenterContract {

    public ServicesPresenterImpl(ServicesContracts.ServicesListView view,
                                 ServicesContracts.ServicesRouter router,
                                 ServicesContracts.ServicesInteractor<ServicesContracts.ServicesListPresenter> interactor,
                                 PhoneNumberTool phoneNumberTool,
                                 LanguageService languageService,
                                 IMenuEventEmitter menuEventEmitter,
                                 PaymentSettings lifecycleListener,
                                 ManageableAssetsFilter assetFilter,
                                 IServiceCmsSettings serviceCmsSettings,
                                 Navigator redirectState,
                                 AnalyticsConfig linkBuilder) {
        // The parameters go to the base constructor in the same order they are received, so each
        // dependency lands in its same-named protected field.
        super(view, router, interactor, phoneNumberTool, languageService, menuEventEmitter, lifecycleListener, assetFilter, serviceCmsSettings, redirectState, linkBuilder);
    }
}
