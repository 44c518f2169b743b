package app.core;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard.PrimaryServiceCardView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.servicepackage.ServicePackageListItemView;

/**
 * The injection of the dashboard's service views.
 */
public interface ServiceInjector {

    void inject(PrimaryServiceCardView view);

    void inject(ServicePackageListItemView view);

    /** The password change (service): the smaller screens' objects; its cipher tool stays null (the Application's native keys are not read). */
    default void inject(com.meldalio.oneapp.service.components.changepassword.ChangePasswordActivity activity) {
        AppComponentImpl component = (AppComponentImpl) this;
        component.injectServiceScreen(activity);
        ActivityComponent screens = component.callListComponent();
        screens.serviceComponent = screens.config;
        screens.profileService = component.getServiceBuilder().profileService;
        screens.changePasswordService = screens.cipher;
        activity.mBuilder = screens;
        activity.mAlertManager = component.getNotifier();
    }
}
