package app.core;

import com.meldalio.oneapp.service.components.dashboard.primaryservice.listitems.primaryservicecard.PrimaryServiceCardView;
import com.meldalio.oneapp.service.components.dashboard.secondaryservice.listitems.servicepackage.ServicePackageListItemView;

/**
 * The injection of the dashboard's service views.
 */
public interface ServiceInjector {

    void inject(PrimaryServiceCardView view);

    void inject(ServicePackageListItemView view);
}
